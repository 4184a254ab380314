/*
 * Declares a fixed table of int identifiers as static final fields of a nested holder class, with
 * no instance state anywhere. Each of the 298 fields has a distinct value, and the values run
 * without gaps from 2131230720 to 2131231017, one higher per field in declaration order. Most
 * fields get their value in their own declaration. The rest are blank finals filled in by the
 * static block at the end of the nested class, so they are read at run time rather than copied
 * into calling code.
 */
package com.fenneto.supportandresistancepro;

/**
 * Final, so it cannot be subclassed; its only member is the nested holder below, reached as
 * AppResources.ViewIds.name.
 */
public final class AppResources {
    /**
     * Static nested class, so its fields are read without any AppResources instance; its static
     * block runs once, the first time code reads one of its blank-final fields.
     */
    public static final class ViewIds {
        /**
         * First and smallest value in the table; every later field, whether initialized here or in
         * the static block, is exactly one higher than the field declared before it, so a new
         * entry needs a value not already used.
         */
        public static final int ALT = 2131230720;
        /**
         * Blank final: it has no initializer, so the static block must assign it exactly once,
         * here 2131230721, the value between ALT and CTRL; leaving the assignment out or making it
         * twice is a compile error.
         */
        public static final int AvgVolTxt;
        public static final int CTRL = 2131230722;
        /**
         * Two blank finals next to each other, set in the static block to 2131230723 and
         * 2131230724, right after CTRL's 2131230722.
         */
        public static final int ChangePercentTxt;
        public static final int ChangeTxt;
        public static final int ClosePriceTxt;
        public static final int DateTxt;
        /**
         * Declared with a constant expression, so any class that reads it gets the number copied
         * into its own code at compile time; changing it here only reaches such classes once they
         * are recompiled.
         */
        public static final int FUNCTION = 2131230727;
        public static final int HighPriceTxt;
        /**
         * InputContent and InputHeader are consecutive constants, 2131230729 and 2131230730;
         * uppercase names come first, so the ordering matches plain character-code order rather
         * than case-blind alphabetical order.
         */
        public static final int InputContent = 2131230729;
        public static final int InputHeader = 2131230730;
        public static final int LowPriceTxt;
        public static final int META = 2131230732;
        public static final int OpenPriceTxt;
        public static final int SHIFT = 2131230734;
        public static final int SYM = 2131230735;
        /**
         * Blank final, set to 2131230736 in the static block; because it is not a constant
         * expression, it cannot be used as a switch case label, while constant fields such as ALT
         * can.
         */
        public static final int SelectCompany;
        public static final int StatusTxt;
        public static final int StockStatImg;
        public static final int VolumePriceTxt;
        /**
         * Lowercase names begin at 2131230740, right after VolumePriceTxt's 2131230739, since
         * lowercase letters sort after all uppercase ones.
         */
        public static final int about = 2131230740;
        public static final int about_providers = 2131230741;
        public static final int action0 = 2131230742;
        public static final int action_bar = 2131230743;
        public static final int action_bar_activity_content = 2131230744;
        public static final int action_bar_container = 2131230745;
        public static final int action_bar_root = 2131230746;
        public static final int action_bar_spinner = 2131230747;
        public static final int action_bar_subtitle = 2131230748;
        public static final int action_bar_title = 2131230749;
        public static final int action_container = 2131230750;
        public static final int action_context_bar = 2131230751;
        public static final int action_divider = 2131230752;
        public static final int action_image = 2131230753;
        public static final int action_menu_divider = 2131230754;
        public static final int action_menu_presenter = 2131230755;
        public static final int action_mode_bar = 2131230756;
        public static final int action_mode_bar_stub = 2131230757;
        public static final int action_mode_close_button = 2131230758;
        public static final int action_new = 2131230759;
        public static final int action_rate = 2131230760;
        public static final int action_share = 2131230761;
        public static final int action_text = 2131230762;
        public static final int actions = 2131230763;
        public static final int activity_chooser_view_content = 2131230764;
        /**
         * adView and adView1 are blank finals with the consecutive values 2131230765 and
         * 2131230766; reading either from another class forces ViewIds to initialize if it has not
         * yet.
         */
        public static final int adView;
        public static final int adView1;
        public static final int add = 2131230767;
        public static final int adjust_height = 2131230768;
        public static final int adjust_width = 2131230769;
        public static final int alertTitle = 2131230770;
        public static final int all = 2131230771;
        public static final int always = 2131230772;
        public static final int async = 2131230773;
        public static final int auto = 2131230774;
        public static final int autoText = 2131230775;
        public static final int barrier = 2131230776;
        public static final int beginning = 2131230777;
        public static final int blocking = 2131230778;
        public static final int bottom = 2131230779;
        public static final int buttonPanel = 2131230780;
        public static final int buyPro = 2131230781;
        /**
         * Three blank finals in a row, 2131230782, 2131230783 and 2131230784, assigned in the
         * static block in the same order as declared here.
         */
        public static final int calBtn;
        public static final int calFibonacci;
        public static final int calcBtns;
        public static final int cancel_action = 2131230785;
        public static final int center = 2131230786;
        public static final int center_horizontal = 2131230787;
        public static final int center_vertical = 2131230788;
        public static final int chains = 2131230789;
        public static final int checkbox = 2131230790;
        public static final int chronometer = 2131230791;
        /**
         * Blank final set to 2131230792, between checkbox at 2131230791 and clip_horizontal at
         * 2131230793.
         */
        public static final int clearValBtn;
        public static final int clip_horizontal = 2131230793;
        public static final int clip_vertical = 2131230794;
        public static final int close = 2131230795;
        public static final int closeAct = 2131230796;
        public static final int closeVal;
        public static final int collapseActionView = 2131230798;
        public static final int compName;
        public static final int compSymbol;
        public static final int constraintLayout = 2131230801;
        public static final int constraintLayout2 = 2131230802;
        public static final int constraintLayout3 = 2131230803;
        public static final int container = 2131230804;
        public static final int contentPanel = 2131230805;
        public static final int coordinator = 2131230806;
        public static final int custom = 2131230807;
        public static final int customPanel = 2131230808;
        public static final int dark = 2131230809;
        public static final int decor_content_parent = 2131230810;
        public static final int default_activity_button = 2131230811;
        public static final int description = 2131230812;
        public static final int design_bottom_sheet = 2131230813;
        public static final int design_menu_item_action_area = 2131230814;
        public static final int design_menu_item_action_area_stub = 2131230815;
        public static final int design_menu_item_text = 2131230816;
        public static final int design_navigation_view = 2131230817;
        public static final int dimensions = 2131230818;
        public static final int direct = 2131230819;
        public static final int disableHome = 2131230820;
        public static final int edit_query = 2131230821;
        public static final int end = 2131230822;
        public static final int end_padder = 2131230823;
        public static final int enterAlways = 2131230824;
        public static final int enterAlwaysCollapsed = 2131230825;
        /**
         * Blank final; the static block sets it to 2131230826, the value between
         * enterAlwaysCollapsed and exitUntilCollapsed.
         */
        public static final int errorMsg;
        public static final int exitUntilCollapsed = 2131230827;
        public static final int expand_activities_button = 2131230828;
        public static final int expanded_menu = 2131230829;
        /**
         * Blank final set to 2131230830 in the static block.
         */
        public static final int filePath;
        public static final int fill = 2131230831;
        public static final int fill_horizontal = 2131230832;
        public static final int fill_vertical = 2131230833;
        public static final int fixed = 2131230834;
        public static final int forever = 2131230835;
        public static final int ghost_view = 2131230836;
        public static final int gone = 2131230837;
        public static final int guideline2 = 2131230838;
        public static final int guideline5 = 2131230839;
        /**
         * Blank final set to 2131230840, one below home at 2131230841.
         */
        public static final int highVal;
        public static final int home = 2131230841;
        public static final int homeAsUp = 2131230842;
        public static final int icon = 2131230843;
        public static final int icon_group = 2131230844;
        public static final int icon_only = 2131230845;
        public static final int ifRoom = 2131230846;
        public static final int image = 2131230847;
        public static final int imageView = 2131230848;
        public static final int inc = 2131230849;
        public static final int info = 2131230850;
        /**
         * Blank final set to 2131230851, between info and invisible.
         */
        public static final int insertManual;
        public static final int invisible = 2131230852;
        public static final int italic = 2131230853;
        public static final int item_touch_helper_previous_elevation = 2131230854;
        public static final int lang = 2131230855;
        /**
         * Blank final set to 2131230856, while its neighbours lang and langHelp are plain
         * constants at 2131230855 and 2131230857.
         */
        public static final int langChange;
        public static final int langHelp = 2131230857;
        public static final int largeLabel = 2131230858;
        public static final int left = 2131230859;
        public static final int light = 2131230860;
        public static final int line1 = 2131230861;
        public static final int line3 = 2131230862;
        public static final int linear1 = 2131230863;
        public static final int linear2 = 2131230864;
        public static final int linear3 = 2131230865;
        public static final int linear4 = 2131230866;
        public static final int linear5 = 2131230867;
        public static final int linear6 = 2131230868;
        public static final int linearLayout2 = 2131230869;
        public static final int linearLayout3 = 2131230870;
        public static final int linearLayout4 = 2131230871;
        public static final int listMode = 2131230872;
        public static final int list_item = 2131230873;
        /**
         * loadingPanal, lowVal and madeBy are three consecutive blank finals, 2131230874 to
         * 2131230876; callers must use the names exactly as spelled here.
         */
        public static final int loadingPanal;
        public static final int lowVal;
        public static final int madeBy;
        public static final int mainView = 2131230877;
        public static final int masked = 2131230878;
        public static final int media_actions = 2131230879;
        public static final int message = 2131230880;
        public static final int middle = 2131230881;
        public static final int mini = 2131230882;
        public static final int moreapps = 2131230883;
        public static final int multiply = 2131230884;
        public static final int navigation_header_container = 2131230885;
        public static final int never = 2131230886;
        public static final int none = 2131230887;
        public static final int normal = 2131230888;
        public static final int notification_background = 2131230889;
        public static final int notification_main_column = 2131230890;
        public static final int notification_main_column_container = 2131230891;
        /**
         * Blank final set to 2131230892, between notification_main_column_container and packed.
         */
        public static final int openEldeRio;
        public static final int packed = 2131230893;
        public static final int parallax = 2131230894;
        public static final int parent = 2131230895;
        public static final int parentPanel = 2131230896;
        public static final int parent_matrix = 2131230897;
        public static final int percent = 2131230898;
        public static final int pin = 2131230899;
        public static final int pivotLayout = 2131230900;
        /**
         * Two consecutive blank finals, 2131230901 and 2131230902, in the static block.
         */
        public static final int pivotPointImg;
        public static final int pivotPointtxt;
        public static final int progressBar = 2131230903;
        public static final int progressBar2 = 2131230904;
        public static final int progress_circular = 2131230905;
        public static final int progress_horizontal = 2131230906;
        public static final int radio = 2131230907;
        /**
         * Nine blank finals in three groups of three, running from 2131230908 for resis1 to
         * 2131230916 for resis3ChangePerc; within each group the base name comes first, then its
         * Change and ChangePerc entries.
         */
        public static final int resis1;
        public static final int resis1Change;
        public static final int resis1ChangePerc;
        public static final int resis2;
        public static final int resis2Change;
        public static final int resis2ChangePerc;
        public static final int resis3;
        public static final int resis3Change;
        public static final int resis3ChangePerc;
        /**
         * Constant 2131230917, the value right after the last of the nine static-block entries
         * above, so the sequence has no gap.
         */
        public static final int right = 2131230917;
        public static final int right_icon = 2131230918;
        public static final int right_side = 2131230919;
        public static final int save_image_matrix = 2131230920;
        public static final int save_non_transition_alpha = 2131230921;
        public static final int save_scale_type = 2131230922;
        public static final int screen = 2131230923;
        public static final int scroll = 2131230924;
        public static final int scrollConstraint = 2131230925;
        public static final int scrollIndicatorDown = 2131230926;
        public static final int scrollIndicatorUp = 2131230927;
        /**
         * Blank final set to 2131230928, between scrollIndicatorUp and scrollable.
         */
        public static final int scrollView;
        public static final int scrollable = 2131230929;
        public static final int search_badge = 2131230930;
        public static final int search_bar = 2131230931;
        public static final int search_button = 2131230932;
        public static final int search_close_btn = 2131230933;
        public static final int search_edit_frame = 2131230934;
        public static final int search_go_btn = 2131230935;
        public static final int search_mag_icon = 2131230936;
        public static final int search_plate = 2131230937;
        public static final int search_src_text = 2131230938;
        public static final int search_voice_btn = 2131230939;
        public static final int select_dialog_listview = 2131230940;
        /**
         * Blank final set to 2131230941, between select_dialog_listview and shortcut.
         */
        public static final int shareBtn;
        public static final int shortcut = 2131230942;
        public static final int showCustom = 2131230943;
        public static final int showHome = 2131230944;
        public static final int showTitle = 2131230945;
        public static final int smallLabel = 2131230946;
        public static final int snackbar_action = 2131230947;
        public static final int snackbar_text = 2131230948;
        public static final int snap = 2131230949;
        public static final int spacer = 2131230950;
        /**
         * Blank final set to 2131230951, one below spinnerLayout's constant 2131230952.
         */
        public static final int spinner1;
        public static final int spinnerLayout = 2131230952;
        public static final int split_action_bar = 2131230953;
        public static final int spread = 2131230954;
        public static final int spread_inside = 2131230955;
        public static final int src_atop = 2131230956;
        public static final int src_in = 2131230957;
        public static final int src_over = 2131230958;
        public static final int standard = 2131230959;
        public static final int start = 2131230960;
        public static final int status_bar_latest_event_content = 2131230961;
        public static final int submenuarrow = 2131230962;
        public static final int submit_area = 2131230963;
        /**
         * Nine blank finals laid out like the resis group, running from 2131230964 for supp1 to
         * 2131230972 for supp3ChangePerc.
         */
        public static final int supp1;
        public static final int supp1Change;
        public static final int supp1ChangePerc;
        public static final int supp2;
        public static final int supp2Change;
        public static final int supp2ChangePerc;
        public static final int supp3;
        public static final int supp3Change;
        public static final int supp3ChangePerc;
        /**
         * Constant 2131230973, continuing straight after supp3ChangePerc.
         */
        public static final int tabMode = 2131230973;
        public static final int tag_transition_group = 2131230974;
        public static final int tex1 = 2131230975;
        public static final int text = 2131230976;
        public static final int text1 = 2131230977;
        public static final int text2 = 2131230978;
        public static final int textSpacerNoButtons = 2131230979;
        public static final int textSpacerNoTitle = 2131230980;
        public static final int textView10 = 2131230981;
        public static final int textView14 = 2131230982;
        public static final int textView2 = 2131230983;
        public static final int textView21 = 2131230984;
        public static final int textView25 = 2131230985;
        public static final int textView4 = 2131230986;
        public static final int textView5 = 2131230987;
        public static final int textView8 = 2131230988;
        public static final int text_input_password_toggle = 2131230989;
        public static final int textinput_counter = 2131230990;
        public static final int textinput_error = 2131230991;
        public static final int time = 2131230992;
        public static final int title = 2131230993;
        public static final int titleDividerNoCustom = 2131230994;
        public static final int title_template = 2131230995;
        /**
         * Blank final set to 2131230996, between title_template and top.
         */
        public static final int toolbar;
        public static final int top = 2131230997;
        public static final int topPanel = 2131230998;
        public static final int touch_outside = 2131230999;
        public static final int transition_current_scene = 2131231000;
        public static final int transition_layout_save = 2131231001;
        public static final int transition_position = 2131231002;
        public static final int transition_scene_layoutid_cache = 2131231003;
        public static final int transition_transform = 2131231004;
        /**
         * Last blank final in declaration order, set to 2131231005.
         */
        public static final int tutorial;
        public static final int txt_date = 2131231006;
        public static final int txt_size = 2131231007;
        public static final int uniform = 2131231008;
        public static final int up = 2131231009;
        public static final int useLogo = 2131231010;
        public static final int ver = 2131231011;
        public static final int view_offset_helper = 2131231012;
        public static final int visible = 2131231013;
        public static final int wide = 2131231014;
        public static final int withText = 2131231015;
        public static final int wrap = 2131231016;
        /**
         * Last and largest value, 2131231017; 2131231017 minus 2131230720 is 297, which with both
         * ends counted gives the 298 declared fields.
         */
        public static final int wrap_content = 2131231017;

        // Assigned at class initialization, so these are not compile-time constants
        static {
            // Runs once, when ViewIds is initialized; each blank final above must be assigned
            // exactly once here, and since each takes a literal, the order of these statements
            // does not change any value.
            AvgVolTxt = 2131230721;
            ChangePercentTxt = 2131230723;
            ChangeTxt = 2131230724;
            ClosePriceTxt = 2131230725;
            DateTxt = 2131230726;
            HighPriceTxt = 2131230728;
            LowPriceTxt = 2131230731;
            OpenPriceTxt = 2131230733;
            SelectCompany = 2131230736;
            StatusTxt = 2131230737;
            StockStatImg = 2131230738;
            VolumePriceTxt = 2131230739;
            // Values here follow the same one-per-field sequence as the constants, so adView at
            // 2131230765 lies between activity_chooser_view_content and add.
            adView = 2131230765;
            adView1 = 2131230766;
            calBtn = 2131230782;
            calFibonacci = 2131230783;
            calcBtns = 2131230784;
            clearValBtn = 2131230792;
            closeVal = 2131230797;
            compName = 2131230799;
            compSymbol = 2131230800;
            errorMsg = 2131230826;
            filePath = 2131230830;
            highVal = 2131230840;
            insertManual = 2131230851;
            langChange = 2131230856;
            loadingPanal = 2131230874;
            lowVal = 2131230875;
            madeBy = 2131230876;
            openEldeRio = 2131230892;
            pivotPointImg = 2131230901;
            pivotPointtxt = 2131230902;
            // resis1 through resis3ChangePerc are assigned in declaration order, 2131230908 up to
            // 2131230916.
            resis1 = 2131230908;
            resis1Change = 2131230909;
            resis1ChangePerc = 2131230910;
            resis2 = 2131230911;
            resis2Change = 2131230912;
            resis2ChangePerc = 2131230913;
            resis3 = 2131230914;
            resis3Change = 2131230915;
            resis3ChangePerc = 2131230916;
            scrollView = 2131230928;
            shareBtn = 2131230941;
            spinner1 = 2131230951;
            // supp1 through supp3ChangePerc take 2131230964 up to 2131230972, in the same order as
            // their declarations.
            supp1 = 2131230964;
            supp1Change = 2131230965;
            supp1ChangePerc = 2131230966;
            supp2 = 2131230967;
            supp2Change = 2131230968;
            supp2ChangePerc = 2131230969;
            supp3 = 2131230970;
            supp3Change = 2131230971;
            supp3ChangePerc = 2131230972;
            toolbar = 2131230996;
            // Final assignment in the block; after it, every blank final in ViewIds has its value,
            // so no later read can see the default zero.
            tutorial = 2131231005;
        }
    }
}
