/*
 * Pairs each of 630 names with a fixed int and nothing more: the class declares no methods, no
 * constructor and no mutable state, so reading R$id.someName gives the same value for the whole
 * run and no call order matters. The values climb by exactly one from 2131361792 (ALT) to
 * 2131362421 (wrap_content). They follow the code-point order of the names, which puts uppercase
 * initials first and sorts '_' and digits ahead of lowercase letters. Because each value is one
 * more than the one before it, all 630 ints are distinct, so no two names can be confused when
 * compared by value.
 */
package com.ralneto.datingapp;

/**
 * Declared final, so no subclass can add to or hide these names; every member is static, so
 * callers reach the values through the class name without an instance. Each field is a constant
 * variable initialised from an int literal, so Java copies its value into any class that reads it
 * when that class is compiled. Changing a number here leaves previously compiled readers holding
 * the old number until they are recompiled too. The same rule lets these fields serve as case
 * labels in a switch, and their distinct values mean no two such labels collide.
 */
public final class R$id {
    /**
     * The nine names with uppercase initials take the first nine values, 2131361792 to 2131361800,
     * because uppercase letters (65 to 90) sort before lowercase ones (97 to 122).
     * ConversationListCellForeground lands third: after the shared 'C', the 'T' of CTRL (84) sorts
     * before its 'o' (111), and its leading 'C' still sorts before the 'D' of DST_IN. As a check,
     * SYM sits eight places after ALT, and 2131361792 + 8 = 2131361800.
     */
    public static final int ALT = 2131361792;
    public static final int CTRL = 2131361793;
    public static final int ConversationListCellForeground = 2131361794;
    public static final int DST_IN = 2131361795;
    public static final int DST_OUT = 2131361796;
    public static final int FUNCTION = 2131361797;
    public static final int META = 2131361798;
    public static final int SHIFT = 2131361799;
    public static final int SYM = 2131361800;
    /**
     * The nine about-prefixed names are contiguous at 2131361801 to 2131361809. aboutSpecial1 to
     * aboutSpecial3 are 2131361805, 2131361806 and 2131361807, so aboutSpecial1 + 2 equals
     * aboutSpecial3 as the values stand. Code that relies on that arithmetic instead of the names
     * depends on this ordering staying unbroken.
     */
    public static final int aboutDescription = 2131361801;
    public static final int aboutDivider = 2131361802;
    public static final int aboutIcon = 2131361803;
    public static final int aboutName = 2131361804;
    public static final int aboutSpecial1 = 2131361805;
    public static final int aboutSpecial2 = 2131361806;
    public static final int aboutSpecial3 = 2131361807;
    public static final int aboutSpecialContainer = 2131361808;
    public static final int aboutVersion = 2131361809;
    public static final int acceptMatchButton = 2131361810;
    /**
     * action0 (2131361811) sorts ahead of action_bar because the digit '0' (48) has a lower code
     * point than '_' (95). The same comparison later puts btnImage0 ahead of btn_back, through 'I'
     * (73) against '_'.
     */
    public static final int action0 = 2131361811;
    public static final int action_bar = 2131361812;
    public static final int action_bar_activity_content = 2131361813;
    public static final int action_bar_container = 2131361814;
    public static final int action_bar_root = 2131361815;
    public static final int action_bar_spinner = 2131361816;
    public static final int action_bar_subtitle = 2131361817;
    public static final int action_bar_title = 2131361818;
    public static final int action_container = 2131361819;
    public static final int action_context_bar = 2131361820;
    public static final int action_divider = 2131361821;
    public static final int action_image = 2131361822;
    public static final int action_menu_divider = 2131361823;
    public static final int action_menu_presenter = 2131361824;
    public static final int action_mode_bar = 2131361825;
    public static final int action_mode_bar_stub = 2131361826;
    public static final int action_mode_close_button = 2131361827;
    public static final int action_text = 2131361828;
    /**
     * actions (2131361829) comes after every action_ name because '_' (95) sorts before 's' (115).
     * Keeping the values consecutive and in name order means that any name placed between
     * action_text and actions would take 2131361829 and push actions and every later field up by
     * one.
     */
    public static final int actions = 2131361829;
    public static final int activity_chooser_view_content = 2131361830;
    /**
     * Short word names such as add, all, always and auto are ordinary members of the same
     * sequence. add is 2131361831 and all is 2131361840, nine apart because eight names sort
     * between them, from adjacent through alertTitle.
     */
    public static final int add = 2131361831;
    public static final int adjacent = 2131361832;
    public static final int adjust_height = 2131361833;
    public static final int adjust_width = 2131361834;
    /**
     * The four age-prefixed names sit together at 2131361835 to 2131361838. The three ageRange
     * names come before ageSeekBar because 'R' (82) sorts before 'S' (83).
     */
    public static final int ageRangeLinearLayout = 2131361835;
    public static final int ageRangeTitleTextView = 2131361836;
    public static final int ageRangeValueTextView = 2131361837;
    public static final int ageSeekBar = 2131361838;
    public static final int alertTitle = 2131361839;
    public static final int all = 2131361840;
    /**
     * The five allowOtherBrands names take 2131361841 to 2131361845. allowOtherBrandsSwitch
     * (2131361842) precedes allowOtherBrandsSwitchProgressLayout (2131361843) because a name that
     * is a prefix of a longer one sorts first.
     */
    public static final int allowOtherBrandsProgressBar = 2131361841;
    public static final int allowOtherBrandsSwitch = 2131361842;
    public static final int allowOtherBrandsSwitchProgressLayout = 2131361843;
    public static final int allowOtherBrandsTextView = 2131361844;
    public static final int allowOtherBrandsWrapper = 2131361845;
    public static final int always = 2131361846;
    public static final int answerCheckBox = 2131361847;
    public static final int answerText = 2131361848;
    public static final int async = 2131361849;
    public static final int auto = 2131361850;
    public static final int automatic = 2131361851;
    public static final int backButton = 2131361852;
    public static final int barrier = 2131361853;
    public static final int baseConstraintLayout = 2131361854;
    /**
     * The seven basePurchase names run from 2131361855 (ButtonLayout) to 2131361861
     * (TermsTextView), ordered by the letter after the shared prefix: B, H, I, P, R, S, T.
     */
    public static final int basePurchaseButtonLayout = 2131361855;
    public static final int basePurchaseHeaderImage = 2131361856;
    public static final int basePurchaseInfoTextView = 2131361857;
    public static final int basePurchaseProgressSpinner = 2131361858;
    public static final int basePurchaseRecyclerView = 2131361859;
    public static final int basePurchaseScrollView = 2131361860;
    public static final int basePurchaseTermsTextView = 2131361861;
    public static final int beginning = 2131361862;
    public static final int blocking = 2131361863;
    public static final int bottom = 2131361864;
    public static final int box_count = 2131361865;
    public static final int browser_actions_header_text = 2131361866;
    public static final int browser_actions_menu_item_icon = 2131361867;
    public static final int browser_actions_menu_item_text = 2131361868;
    public static final int browser_actions_menu_items = 2131361869;
    public static final int browser_actions_menu_view = 2131361870;
    /**
     * btnImage0 to btnImage3 hold 2131361871 to 2131361874, so btnImage0 + i equals btnImage_i for
     * i from 0 to 3. An index of 4 gives 2131361875, which is btn_back rather than a fifth image
     * button, so offset arithmetic on this run holds only for 0 to 3.
     */
    public static final int btnImage0 = 2131361871;
    public static final int btnImage1 = 2131361872;
    public static final int btnImage2 = 2131361873;
    public static final int btnImage3 = 2131361874;
    public static final int btn_back = 2131361875;
    public static final int btn_back_to_settings = 2131361876;
    public static final int btn_facebook = 2131361877;
    public static final int btn_gallery = 2131361878;
    public static final int btn_hide = 2131361879;
    public static final int btn_info = 2131361880;
    public static final int btn_message_now = 2131361881;
    public static final int btn_preview = 2131361882;
    public static final int btn_report = 2131361883;
    public static final int btn_save = 2131361884;
    public static final int btn_send = 2131361885;
    public static final int button = 2131361886;
    public static final int buttonContainer = 2131361887;
    public static final int buttonPanel = 2131361888;
    public static final int buttonWrapper = 2131361889;
    /**
     * buySuperMatchCountTextView, buySuperMatchTitleTextView and buySuperMatches are 2131361890 to
     * 2131361892. The plural name sorts last because its 'e' (101) comes after the uppercase 'C'
     * and 'T' that follow the shared prefix.
     */
    public static final int buySuperMatchCountTextView = 2131361890;
    public static final int buySuperMatchTitleTextView = 2131361891;
    public static final int buySuperMatches = 2131361892;
    public static final int cancel_action = 2131361893;
    public static final int cancel_button = 2131361894;
    public static final int cardListView = 2131361895;
    public static final int center = 2131361896;
    public static final int center_horizontal = 2131361897;
    public static final int center_vertical = 2131361898;
    public static final int chains = 2131361899;
    public static final int checkbox = 2131361900;
    public static final int chronometer = 2131361901;
    public static final int circle = 2131361902;
    public static final int circlesView = 2131361903;
    /**
     * The seven cl_ names are contiguous from 2131361904 (cl_age) to 2131361910 (cl_what_intent),
     * ordered by the words after the underscore.
     */
    public static final int cl_age = 2131361904;
    public static final int cl_current_town = 2131361905;
    public static final int cl_home_town = 2131361906;
    public static final int cl_how_tall = 2131361907;
    public static final int cl_respond = 2131361908;
    public static final int cl_title = 2131361909;
    public static final int cl_what_intent = 2131361910;
    public static final int clip_horizontal = 2131361911;
    public static final int clip_vertical = 2131361912;
    public static final int collapseActionView = 2131361913;
    /**
     * The ten com_facebook_ names form one block from 2131361914 to 2131361923. They are kept
     * apart from com-prefixed lowercase words only by their spelling, and confirmation_code
     * follows at 2131361924.
     */
    public static final int com_facebook_body_frame = 2131361914;
    public static final int com_facebook_button_xout = 2131361915;
    public static final int com_facebook_device_auth_instructions = 2131361916;
    public static final int com_facebook_fragment_container = 2131361917;
    public static final int com_facebook_login_fragment_progress_bar = 2131361918;
    public static final int com_facebook_smart_instructions_0 = 2131361919;
    public static final int com_facebook_smart_instructions_or = 2131361920;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131361921;
    public static final int com_facebook_tooltip_bubble_view_text_body = 2131361922;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131361923;
    public static final int confirmation_code = 2131361924;
    public static final int constraintLayout2 = 2131361925;
    public static final int contactUsTitle = 2131361926;
    public static final int container = 2131361927;
    public static final int content = 2131361928;
    public static final int contentPanel = 2131361929;
    /**
     * The seven conversationCell names take 2131361930 to 2131361936. conversationListRecyclerView
     * comes next at 2131361937 because 'L' (76) sorts after 'C' (67) once the shared conversation
     * prefix is passed.
     */
    public static final int conversationCellNameTextView = 2131361930;
    public static final int conversationCellProfileImage = 2131361931;
    public static final int conversationCellReportButton = 2131361932;
    public static final int conversationCellSpinner = 2131361933;
    public static final int conversationCellSuperMatchIcon = 2131361934;
    public static final int conversationCellUnmatchButton = 2131361935;
    public static final int conversationCellUnreadIndicator = 2131361936;
    public static final int conversationListRecyclerView = 2131361937;
    public static final int coordinator = 2131361938;
    public static final int custom = 2131361939;
    public static final int customPanel = 2131361940;
    public static final int dark = 2131361941;
    public static final int decor_content_parent = 2131361942;
    public static final int default_activity_button = 2131361943;
    public static final int deleteAccountCard = 2131361944;
    public static final int delete_layout = 2131361945;
    public static final int design_bottom_sheet = 2131361946;
    public static final int design_menu_item_action_area = 2131361947;
    public static final int design_menu_item_action_area_stub = 2131361948;
    public static final int design_menu_item_text = 2131361949;
    public static final int design_navigation_view = 2131361950;
    public static final int dimensions = 2131361951;
    public static final int direct = 2131361952;
    public static final int disableHome = 2131361953;
    public static final int discoverySettingsCard = 2131361954;
    public static final int dislikeButton = 2131361955;
    public static final int display_always = 2131361956;
    public static final int distanceSeekBar = 2131361957;
    public static final int distanceValueTextView = 2131361958;
    public static final int dot_tab_layout = 2131361959;
    /**
     * The nine editProfile names run from 2131361960 to 2131361968. edit_profile follows at
     * 2131361969 because 'P' (80) sorts before '_' (95), then edit_profile_scrollview at
     * 2131361970 and edit_query at 2131361971, since 'p' sorts before 'q'.
     */
    public static final int editProfileHeightQuestionCancelButton = 2131361960;
    public static final int editProfileHeightQuestionOKButton = 2131361961;
    public static final int editProfileQuestionAnswerHeader = 2131361962;
    public static final int editProfileQuestionAnswerRecyclerView = 2131361963;
    public static final int editProfileQuestionImage = 2131361964;
    public static final int editProfileQuestionSubtitle = 2131361965;
    public static final int editProfileQuestionTitle = 2131361966;
    public static final int editProfileSingleQuestionCancelButton = 2131361967;
    public static final int editProfileSingleQuestionOKButton = 2131361968;
    public static final int edit_profile = 2131361969;
    public static final int edit_profile_scrollview = 2131361970;
    public static final int edit_query = 2131361971;
    public static final int emptyMatchesTextView = 2131361972;
    public static final int emptyMessagesLayout = 2131361973;
    public static final int end = 2131361974;
    public static final int end_padder = 2131361975;
    public static final int enterAlways = 2131361976;
    public static final int enterAlwaysCollapsed = 2131361977;
    public static final int et_enter_message = 2131361978;
    public static final int everyone_segmented_background = 2131361979;
    public static final int everyone_segmented_button = 2131361980;
    public static final int everyone_women_divider = 2131361981;
    public static final int exitUntilCollapsed = 2131361982;
    public static final int expand_activities_button = 2131361983;
    public static final int expanded_menu = 2131361984;
    /**
     * The three fast_scroller names (2131361985 to 2131361987) come before fastadapter_item and
     * fastadapter_item_adapter (2131361988 and 2131361989) because '_' (95) sorts just below 'a'
     * (97).
     */
    public static final int fast_scroller_bar = 2131361985;
    public static final int fast_scroller_bubble = 2131361986;
    public static final int fast_scroller_handle = 2131361987;
    public static final int fastadapter_item = 2131361988;
    public static final int fastadapter_item_adapter = 2131361989;
    public static final int fb_picker_layout = 2131361990;
    public static final int fb_picker_photos_layout = 2131361991;
    public static final int fill = 2131361992;
    public static final int fill_horizontal = 2131361993;
    public static final int fill_vertical = 2131361994;
    public static final int filled = 2131361995;
    public static final int fixed = 2131361996;
    public static final int forever = 2131361997;
    public static final int frame_container = 2131361998;
    public static final int frame_messages = 2131361999;
    public static final int front_view = 2131362000;
    public static final int ghost_view = 2131362001;
    public static final int glide_custom_view_target_tag = 2131362002;
    public static final int gone = 2131362003;
    public static final int group_divider = 2131362004;
    public static final int groups = 2131362005;
    public static final int growContainer = 2131362006;
    public static final int guideline = 2131362007;
    public static final int header_item_id = 2131362008;
    public static final int heightLinearLayout = 2131362009;
    public static final int heightSeekBar = 2131362010;
    public static final int heightTitleTextView = 2131362011;
    public static final int heightValueTextView = 2131362012;
    public static final int helpArrow = 2131362013;
    public static final int helpSupportCard = 2131362014;
    public static final int helpSupportTextView = 2131362015;
    public static final int hideAccountArrow = 2131362016;
    public static final int hideAccountCard = 2131362017;
    public static final int hideAccountTitleTextView = 2131362018;
    /**
     * home (2131362019) heads its group as the shortest name. homeAsUp, homeButton, homeContainer
     * and homeText follow at 2131362020 to 2131362023, ordered by the uppercase letter after the
     * shared prefix.
     */
    public static final int home = 2131362019;
    public static final int homeAsUp = 2131362020;
    public static final int homeButton = 2131362021;
    public static final int homeContainer = 2131362022;
    public static final int homeText = 2131362023;
    public static final int ib_accept_match_button = 2131362024;
    public static final int ib_back = 2131362025;
    public static final int ib_dislike_button = 2131362026;
    public static final int icon = 2131362027;
    public static final int icon_group = 2131362028;
    public static final int icon_only = 2131362029;
    public static final int iconics_tag_id = 2131362030;
    public static final int ifRoom = 2131362031;
    public static final int image = 2131362032;
    /**
     * imageView without a suffix is 2131362033, one below imageView0, because a name that is a
     * prefix of another sorts first. imageView0 to imageView3 are 2131362034 to 2131362037, so
     * imageView0 + 3 equals imageView3, while imageView0 + 4 reaches imperial_background.
     */
    public static final int imageView = 2131362033;
    public static final int imageView0 = 2131362034;
    public static final int imageView1 = 2131362035;
    public static final int imageView2 = 2131362036;
    public static final int imageView3 = 2131362037;
    public static final int imperial_background = 2131362038;
    public static final int imperial_segmented_button = 2131362039;
    public static final int info = 2131362040;
    public static final int inline = 2131362041;
    /**
     * The four intent radio button names are 2131362042 (Casual), 2131362043 (Everyone),
     * 2131362044 (Open) and 2131362045 (Serious). Their order and values come only from the
     * spelling, not from any meaning of the choices.
     */
    public static final int intentCasualRadioButton = 2131362042;
    public static final int intentEveryoneRadioButton = 2131362043;
    public static final int intentOpenRadioButton = 2131362044;
    public static final int intentSeriousRadioButton = 2131362045;
    public static final int intentTitleTextview = 2131362046;
    public static final int interestedInTitleTextView = 2131362047;
    public static final int invisible = 2131362048;
    public static final int italic = 2131362049;
    public static final int item_touch_helper_previous_elevation = 2131362050;
    public static final int iv_bubble_received_tail = 2131362051;
    public static final int iv_bubble_sent_tail = 2131362052;
    public static final int iv_delete_icon = 2131362053;
    public static final int iv_hide_icon = 2131362054;
    public static final int iv_match_icon = 2131362055;
    public static final int iv_match_profile_pic = 2131362056;
    public static final int iv_more = 2131362057;
    public static final int iv_optionTick = 2131362058;
    public static final int iv_picker_image = 2131362059;
    public static final int iv_toolbar_match_profile_pic = 2131362060;
    public static final int iv_top_image = 2131362061;
    public static final int iv_user_profile_pic = 2131362062;
    public static final int labeled = 2131362063;
    public static final int landingVidView = 2131362064;
    public static final int large = 2131362065;
    public static final int largeLabel = 2131362066;
    public static final int left = 2131362067;
    public static final int legalCard = 2131362068;
    public static final int legalLinearLayout = 2131362069;
    public static final int legalTitle = 2131362070;
    /**
     * The eight camel-case library names run from 2131362071 to 2131362078. library_item_id
     * follows at 2131362079 because every uppercase letter, up to 'V' (86), sorts before '_' (95).
     */
    public static final int libraryBottomContainer = 2131362071;
    public static final int libraryBottomDivider = 2131362072;
    public static final int libraryCreator = 2131362073;
    public static final int libraryDescription = 2131362074;
    public static final int libraryDescriptionDivider = 2131362075;
    public static final int libraryLicense = 2131362076;
    public static final int libraryName = 2131362077;
    public static final int libraryVersion = 2131362078;
    public static final int library_item_id = 2131362079;
    public static final int licencesArrow = 2131362080;
    public static final int licencesConstraintLayout = 2131362081;
    public static final int light = 2131362082;
    /**
     * The five likesCell names take 2131362083 to 2131362087. likesSwitchProgressLayout comes next
     * at 2131362088 because 'S' (83) sorts after 'C' (67).
     */
    public static final int likesCellLocationImage = 2131362083;
    public static final int likesCellLocationLayout = 2131362084;
    public static final int likesCellLocationName = 2131362085;
    public static final int likesCellNameTextView = 2131362086;
    public static final int likesCellProfileImage = 2131362087;
    public static final int likesSwitchProgressLayout = 2131362088;
    public static final int line = 2131362089;
    /**
     * line1 is 2131362090 and line3 is 2131362091. No name in the class sorts between them, so
     * line1 + 1 equals line3; the digits in these names do not match offsets between their values.
     */
    public static final int line1 = 2131362090;
    public static final int line3 = 2131362091;
    public static final int linearLayout = 2131362092;
    public static final int listMode = 2131362093;
    public static final int list_item = 2131362094;
    public static final int ll_buttons = 2131362095;
    public static final int loader_item_id = 2131362096;
    public static final int loading_button_text = 2131362097;
    public static final int loading_button_wrapper = 2131362098;
    public static final int loading_spinner = 2131362099;
    /**
     * The four location names are 2131362100 to 2131362103. locationConstraintLayout sorts first
     * because 'C' precedes the 'L' of locationLayout and the 'T' of the two TextView names.
     */
    public static final int locationConstraintLayout = 2131362100;
    public static final int locationLayout = 2131362101;
    public static final int locationTextView = 2131362102;
    public static final int locationTitleTextView = 2131362103;
    public static final int loginButton = 2131362104;
    public static final int loginHeaderText = 2131362105;
    public static final int loginImage = 2131362106;
    public static final int loginSubheader = 2131362107;
    public static final int loginTerms = 2131362108;
    public static final int logoutCard = 2131362109;
    public static final int main_container = 2131362110;
    public static final int masked = 2131362111;
    /**
     * The seven matchQueue names occupy 2131362112 to 2131362118. The four matchQueueLikes names
     * sit together at 2131362114 to 2131362117 because their shared longer prefix keeps them
     * adjacent.
     */
    public static final int matchQueueBadge = 2131362112;
    public static final int matchQueueExpiryTimerView = 2131362113;
    public static final int matchQueueLikesBadge = 2131362114;
    public static final int matchQueueLikesCircle = 2131362115;
    public static final int matchQueueLikesCount = 2131362116;
    public static final int matchQueueLikesProfileImage = 2131362117;
    public static final int matchQueueProfileImage = 2131362118;
    public static final int matchesArrow = 2131362119;
    public static final int matchesRecyclerView = 2131362120;
    public static final int matchesSectionLinearLayout = 2131362121;
    public static final int maxDistanceTextView = 2131362122;
    public static final int media_actions = 2131362123;
    public static final int men_everyone_divider = 2131362124;
    public static final int men_segment_background = 2131362125;
    public static final int men_segmented_button = 2131362126;
    public static final int message = 2131362127;
    public static final int messageButton = 2131362128;
    public static final int messageConversationArrow = 2131362129;
    public static final int messageImageLayout = 2131362130;
    public static final int messages = 2131362131;
    public static final int messagesContainer = 2131362132;
    public static final int messagesSwitchProgressLayout = 2131362133;
    public static final int messagesText = 2131362134;
    public static final int metric_background = 2131362135;
    public static final int metric_segmented_button = 2131362136;
    public static final int middle = 2131362137;
    public static final int mini = 2131362138;
    public static final int mtrl_child_content_container = 2131362139;
    public static final int mtrl_internal_children_alpha_tag = 2131362140;
    public static final int multiply = 2131362141;
    public static final int nameConstraintLayout = 2131362142;
    public static final int navigation_header_container = 2131362143;
    public static final int never = 2131362144;
    public static final int never_display = 2131362145;
    public static final int newMatchesSwitchProgressLayout = 2131362146;
    public static final int new_match_container = 2131362147;
    /**
     * The six noMatches names run from 2131362148 to 2131362153. noMessagesImageView follows at
     * 2131362154 because 'e' (101) sorts after 'a' (97) once the shared "noM" is passed.
     */
    public static final int noMatchesAllowOtherBrandsButton = 2131362148;
    public static final int noMatchesAnimatedMask = 2131362149;
    public static final int noMatchesSettingsButton = 2131362150;
    public static final int noMatchesSubtitleTextView = 2131362151;
    public static final int noMatchesTextView = 2131362152;
    public static final int noMatchesTitleTextView = 2131362153;
    public static final int noMessagesImageView = 2131362154;
    public static final int noVidLayout = 2131362155;
    public static final int none = 2131362156;
    public static final int normal = 2131362157;
    public static final int notification_background = 2131362158;
    public static final int notification_main_column = 2131362159;
    public static final int notification_main_column_container = 2131362160;
    /**
     * The eleven notifications names span 2131362161 to 2131362171. The Likes, Messages and
     * NewMatches triples are not contiguous by topic; for example notificationsMessageSwitch
     * (2131362166) precedes notificationsMessagesProgressBar (2131362167) because 'S' (83) sorts
     * before 's' (115).
     */
    public static final int notificationsCard = 2131362161;
    public static final int notificationsLikesProgressBar = 2131362162;
    public static final int notificationsLikesSwitch = 2131362163;
    public static final int notificationsLikesTextView = 2131362164;
    public static final int notificationsLinearLayout = 2131362165;
    public static final int notificationsMessageSwitch = 2131362166;
    public static final int notificationsMessagesProgressBar = 2131362167;
    public static final int notificationsMessagesTextView = 2131362168;
    public static final int notificationsNewMatchesProgressBar = 2131362169;
    public static final int notificationsNewMatchesSwitch = 2131362170;
    public static final int notificationsNewMatchesTextView = 2131362171;
    /**
     * np_big_unit and np_small_unit are 2131362172 and 2131362173. The similarly named tv_big_unit
     * and tv_small_unit further down are 2131362348 and 2131362380, 32 apart, so the np_ and tv_
     * pairs share no offset pattern.
     */
    public static final int np_big_unit = 2131362172;
    public static final int np_small_unit = 2131362173;
    public static final int open_graph = 2131362174;
    public static final int otherBrandsDescriptionTextView = 2131362175;
    public static final int otherBrandsTitleTextView = 2131362176;
    public static final int outline = 2131362177;
    public static final int packed = 2131362178;
    public static final int page = 2131362179;
    public static final int pageIndicator = 2131362180;
    public static final int parallax = 2131362181;
    public static final int parent = 2131362182;
    public static final int parentPanel = 2131362183;
    public static final int parent_matrix = 2131362184;
    public static final int percent = 2131362185;
    public static final int pin = 2131362186;
    public static final int previewButton = 2131362187;
    public static final int previewCloseButton = 2131362188;
    public static final int previewProfileCloseLayout = 2131362189;
    public static final int privacyPolicyArrow = 2131362190;
    public static final int privacyPolicyConstraintLayout = 2131362191;
    /**
     * The seventeen profile names run from profile (2131362192) to profile_segmented_button
     * (2131362208). The bare name comes first, the camel-case names next and the underscore names
     * last, because uppercase letters sort below '_'.
     */
    public static final int profile = 2131362192;
    public static final int profileButton = 2131362193;
    public static final int profileContainer = 2131362194;
    public static final int profileGameFrameLayout = 2131362195;
    public static final int profileGradientLinearLayout = 2131362196;
    public static final int profileImageRecyclerView = 2131362197;
    public static final int profileImageView = 2131362198;
    public static final int profileIsSuperMatchIcon = 2131362199;
    public static final int profileNameAgeTextView = 2131362200;
    public static final int profileParentLayout = 2131362201;
    public static final int profileScrollHolder = 2131362202;
    public static final int profileScrollView = 2131362203;
    public static final int profileSettingsSwitcher = 2131362204;
    public static final int profileText = 2131362205;
    public static final int profileTextView = 2131362206;
    public static final int profile_segment_background = 2131362207;
    public static final int profile_segmented_button = 2131362208;
    public static final int progress = 2131362209;
    public static final int progressBar = 2131362210;
    public static final int progressDialogMessage = 2131362211;
    public static final int progress_bar = 2131362212;
    public static final int progress_circular = 2131362213;
    public static final int progress_horizontal = 2131362214;
    public static final int promo_bg = 2131362215;
    public static final int promo_button_body = 2131362216;
    public static final int promo_button_button = 2131362217;
    public static final int promo_button_title = 2131362218;
    public static final int promo_features = 2131362219;
    public static final int promo_matches = 2131362220;
    public static final int pulsingImageLayout = 2131362221;
    /**
     * The six purchaseCell names take 2131362222 to 2131362227. The two purchaseDescription names
     * follow at 2131362228 and 2131362229, and purchase_pager closes the group at 2131362232
     * behind the lowercase-free camel-case names.
     */
    public static final int purchaseCellImage = 2131362222;
    public static final int purchaseCellName = 2131362223;
    public static final int purchaseCellNameLayout = 2131362224;
    public static final int purchaseCellParentLayout = 2131362225;
    public static final int purchaseCellPrice = 2131362226;
    public static final int purchaseCellProgressBar = 2131362227;
    public static final int purchaseDescriptionSubtitleTextView = 2131362228;
    public static final int purchaseDescriptionTitleTextView = 2131362229;
    public static final int purchaseIconView = 2131362230;
    public static final int purchaseTitleTextView = 2131362231;
    public static final int purchase_pager = 2131362232;
    public static final int questionHolder = 2131362233;
    public static final int radio = 2131362234;
    public static final int rectangle = 2131362235;
    public static final int report_button_image = 2131362236;
    public static final int report_button_text = 2131362237;
    public static final int right = 2131362238;
    public static final int right_icon = 2131362239;
    public static final int right_side = 2131362240;
    public static final int rippleForegroundListenerView = 2131362241;
    /**
     * The four rv_ names are contiguous at 2131362242 to 2131362245, ordered licences, messages,
     * photos, questions by their first letter after the underscore.
     */
    public static final int rv_licences = 2131362242;
    public static final int rv_messages = 2131362243;
    public static final int rv_photos = 2131362244;
    public static final int rv_questions = 2131362245;
    public static final int same_level = 2131362246;
    public static final int saveButton = 2131362247;
    public static final int save_image_matrix = 2131362248;
    public static final int save_non_transition_alpha = 2131362249;
    public static final int save_scale_type = 2131362250;
    public static final int screen = 2131362251;
    public static final int scroll = 2131362252;
    public static final int scrollIndicatorDown = 2131362253;
    public static final int scrollIndicatorUp = 2131362254;
    public static final int scrollView = 2131362255;
    public static final int scrollable = 2131362256;
    /**
     * The ten search_ names form one block from 2131362257 (search_badge) to 2131362266
     * (search_voice_btn). segmentWrapper follows at 2131362267 because 'e' sorts after 'a'.
     */
    public static final int search_badge = 2131362257;
    public static final int search_bar = 2131362258;
    public static final int search_button = 2131362259;
    public static final int search_close_btn = 2131362260;
    public static final int search_edit_frame = 2131362261;
    public static final int search_go_btn = 2131362262;
    public static final int search_mag_icon = 2131362263;
    public static final int search_plate = 2131362264;
    public static final int search_src_text = 2131362265;
    public static final int search_voice_btn = 2131362266;
    public static final int segmentWrapper = 2131362267;
    public static final int segmentedHolder = 2131362268;
    public static final int segmented_divider = 2131362269;
    public static final int select_dialog_listview = 2131362270;
    public static final int selected = 2131362271;
    public static final int settingsDiscoveryTitle = 2131362272;
    public static final int settingsScrollView = 2131362273;
    public static final int settings_segmented_background = 2131362274;
    public static final int settings_segmented_button = 2131362275;
    public static final int shareAppCard = 2131362276;
    public static final int shareAppTitleTextView = 2131362277;
    public static final int shortcut = 2131362278;
    public static final int showCustom = 2131362279;
    public static final int showHome = 2131362280;
    public static final int showTitle = 2131362281;
    public static final int small = 2131362282;
    public static final int smallLabel = 2131362283;
    public static final int snackbar_action = 2131362284;
    public static final int snackbar_text = 2131362285;
    public static final int snap = 2131362286;
    public static final int snapMargins = 2131362287;
    public static final int spacer = 2131362288;
    public static final int split_action_bar = 2131362289;
    public static final int spread = 2131362290;
    public static final int spread_inside = 2131362291;
    public static final int src_atop = 2131362292;
    public static final int src_in = 2131362293;
    public static final int src_over = 2131362294;
    public static final int standard = 2131362295;
    public static final int start = 2131362296;
    public static final int status_bar_latest_event_content = 2131362297;
    public static final int sticky_header_container = 2131362298;
    public static final int stretch = 2131362299;
    public static final int submenuarrow = 2131362300;
    public static final int submit_area = 2131362301;
    /**
     * The four superMatch names are 2131362302 to 2131362305 and match, word for word, the tails
     * of the buySuperMatch names at 2131361890 to 2131361892. The two groups are 412 apart and
     * nothing links them by value.
     */
    public static final int superMatchButton = 2131362302;
    public static final int superMatchCard = 2131362303;
    public static final int superMatchCountTextView = 2131362304;
    public static final int superMatchTitleTextView = 2131362305;
    public static final int svg = 2131362306;
    public static final int swipeRevealLayout = 2131362307;
    /**
     * switch_show_age, switch_show_current_town and switch_show_home_town are 2131362308 to
     * 2131362310, in the same age, current, home order as the matching cl_ and tv_ names.
     */
    public static final int switch_show_age = 2131362308;
    public static final int switch_show_current_town = 2131362309;
    public static final int switch_show_home_town = 2131362310;
    /**
     * The tab names show the full ordering rule in five steps. tabBarContainer (2131362311) and
     * tabMode (2131362312) come first through 'B' and 'M', tab_holder and tab_host follow through
     * '_' (2131362313, 2131362314), and tabs is last through 's' (2131362315).
     */
    public static final int tabBarContainer = 2131362311;
    public static final int tabMode = 2131362312;
    public static final int tab_holder = 2131362313;
    public static final int tab_host = 2131362314;
    public static final int tabs = 2131362315;
    /**
     * The three tag_ names are 2131362316 to 2131362318. tb_conversation_header follows at
     * 2131362319 because 'b' (98) sorts after 'a' (97).
     */
    public static final int tag_transition_group = 2131362316;
    public static final int tag_unhandled_key_event_manager = 2131362317;
    public static final int tag_unhandled_key_listeners = 2131362318;
    public static final int tb_conversation_header = 2131362319;
    public static final int termsOfServiceConstraintLayout = 2131362320;
    public static final int termsServiceArrow = 2131362321;
    /**
     * text (2131362322) and text2 (2131362323) are adjacent because the shorter name is a prefix
     * of the longer. textSpacerNoButtons follows at 2131362324 since '2' (50) sorts below 'S'
     * (83).
     */
    public static final int text = 2131362322;
    public static final int text2 = 2131362323;
    public static final int textSpacerNoButtons = 2131362324;
    public static final int textSpacerNoTitle = 2131362325;
    public static final int textStart = 2131362326;
    public static final int text_input_password_toggle = 2131362327;
    public static final int textinput_counter = 2131362328;
    public static final int textinput_error = 2131362329;
    public static final int textinput_helper_text = 2131362330;
    public static final int time = 2131362331;
    public static final int title = 2131362332;
    public static final int titleDividerNoCustom = 2131362333;
    public static final int title_template = 2131362334;
    public static final int toolbar = 2131362335;
    public static final int toolbar_fb_picker = 2131362336;
    public static final int toolbar_match_wrapper = 2131362337;
    public static final int top = 2131362338;
    public static final int topPanel = 2131362339;
    public static final int touch_outside = 2131362340;
    /**
     * The five transition_ names take 2131362341 to 2131362345, from current_scene through
     * transform.
     */
    public static final int transition_current_scene = 2131362341;
    public static final int transition_layout_save = 2131362342;
    public static final int transition_position = 2131362343;
    public static final int transition_scene_layoutid_cache = 2131362344;
    public static final int transition_transform = 2131362345;
    /**
     * The forty tv_ names form the largest single block, 2131362346 to 2131362385. The label and
     * value pairs such as tv_age_label and tv_age_value sit next to each other, one apart, because
     * they differ only in their final word.
     */
    public static final int tv_age_label = 2131362346;
    public static final int tv_age_value = 2131362347;
    public static final int tv_big_unit = 2131362348;
    public static final int tv_conversation_title = 2131362349;
    public static final int tv_current_town_label = 2131362350;
    public static final int tv_current_town_value = 2131362351;
    public static final int tv_delete_button = 2131362352;
    public static final int tv_delete_message1 = 2131362353;
    public static final int tv_delete_message2 = 2131362354;
    public static final int tv_delete_title = 2131362355;
    public static final int tv_delete_toolbar_title = 2131362356;
    public static final int tv_height_question_title = 2131362357;
    public static final int tv_hide_message1 = 2131362358;
    public static final int tv_hide_message2 = 2131362359;
    public static final int tv_hide_title = 2131362360;
    public static final int tv_hide_toolbar_title = 2131362361;
    public static final int tv_home_town_label = 2131362362;
    public static final int tv_home_town_value = 2131362363;
    public static final int tv_how_tall_label = 2131362364;
    public static final int tv_how_tall_value = 2131362365;
    public static final int tv_library = 2131362366;
    public static final int tv_licence_content = 2131362367;
    public static final int tv_match_title = 2131362368;
    public static final int tv_matched_time = 2131362369;
    public static final int tv_name = 2131362370;
    public static final int tv_none_found = 2131362371;
    public static final int tv_not_now = 2131362372;
    public static final int tv_profile = 2131362373;
    public static final int tv_question_title = 2131362374;
    public static final int tv_question_value = 2131362375;
    public static final int tv_received = 2131362376;
    public static final int tv_search_option = 2131362377;
    public static final int tv_sent = 2131362378;
    public static final int tv_show_hide = 2131362379;
    public static final int tv_small_unit = 2131362380;
    public static final int tv_time_to_respond = 2131362381;
    public static final int tv_timestamp = 2131362382;
    public static final int tv_toolbar_title = 2131362383;
    public static final int tv_what_intent_label = 2131362384;
    public static final int tv_what_intent_value = 2131362385;
    public static final int uniform = 2131362386;
    public static final int unknown = 2131362387;
    public static final int unlabeled = 2131362388;
    public static final int unmatch_button_image = 2131362389;
    public static final int unmatch_button_text = 2131362390;
    public static final int unreadMessageCountTextView = 2131362391;
    public static final int up = 2131362392;
    public static final int useLogo = 2131362393;
    /**
     * The seven verifyCode names are 2131362394 to 2131362400. The ten verifyNumber names follow
     * directly at 2131362401 to 2131362410, since 'C' (67) sorts before 'N' (78).
     */
    public static final int verifyCodeBackButton = 2131362394;
    public static final int verifyCodeEntry = 2131362395;
    public static final int verifyCodeLoadingOverlay = 2131362396;
    public static final int verifyCodeResendButton = 2131362397;
    public static final int verifyCodeSubtitle = 2131362398;
    public static final int verifyCodeTitle = 2131362399;
    public static final int verifyCodeTopImage = 2131362400;
    public static final int verifyNumberContinueButton = 2131362401;
    public static final int verifyNumberEnterNumberTitle = 2131362402;
    public static final int verifyNumberEntryConstraintLayout = 2131362403;
    public static final int verifyNumberLoadingOverlay = 2131362404;
    public static final int verifyNumberLogoutButton = 2131362405;
    public static final int verifyNumberPhoneEntry = 2131362406;
    public static final int verifyNumberSubtitle = 2131362407;
    public static final int verifyNumberTerms = 2131362408;
    public static final int verifyNumberTermsCheckbox = 2131362409;
    public static final int verifyNumberTitle = 2131362410;
    public static final int versionTextView = 2131362411;
    public static final int view_offset_helper = 2131362412;
    public static final int visible = 2131362413;
    public static final int whoLikesMeRecyclerView = 2131362414;
    public static final int whoLikesMeSpinner = 2131362415;
    public static final int wide = 2131362416;
    public static final int withText = 2131362417;
    public static final int women_segmented_background = 2131362418;
    public static final int women_segmented_button = 2131362419;
    public static final int wrap = 2131362420;
    /**
     * wrap_content is the last value, 2131362421, one above wrap. Across the class that gives
     * 2131362421 − 2131361792 + 1 = 630 values for 630 names. All of them are positive and stay
     * 16121226 below Integer.MAX_VALUE (2147483647), so no value here overflows an int.
     */
    public static final int wrap_content = 2131362421;
}
