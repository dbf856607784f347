package image_converter.jpeg_converter.jpacconverter;

/* AUTO-GENERATED FILE.  DO NOT MODIFY. */

public final class R {

  private R() {}

  public static final class anim {
    private anim() {}

    public static final int slide_from_bottom = 0x7f010024;

    public static final int slide_from_left = 0x7f010025;

    public static final int slide_from_logo = 0x7f010026;

    public static final int slide_from_right = 0x7f010027;

    public static final int slide_from_top = 0x7f010028;
  }

  public static final class array {
    private array() {}

    public static final int com_google_android_gms_fonts_certs = 0x7f030000;

    public static final int com_google_android_gms_fonts_certs_dev = 0x7f030001;

    public static final int com_google_android_gms_fonts_certs_prod = 0x7f030002;

    public static final int preloaded_fonts = 0x7f030005;
  }

  public static final class attr {
    private attr() {}

    public static final int dms_background = 0x7f04016e;

    public static final int dms_isHideProgressInit = 0x7f04016f;

    public static final int dms_outsideControl = 0x7f040170;

    public static final int dms_progressDrawable = 0x7f040171;

    public static final int dms_rotation = 0x7f040172;

    public static final int dms_thumbDrawable = 0x7f040173;

    public static final int dms_thumbSize = 0x7f040174;

    public static final int dsbv_infoBackgroundColor = 0x7f040187;

    public static final int dsbv_infoInitText = 0x7f040188;

    public static final int dsbv_infoRadius = 0x7f040189;

    public static final int dsbv_infoSize = 0x7f04018a;

    public static final int dsbv_infoTextColor = 0x7f04018b;

    public static final int dsbv_infoTextSize = 0x7f04018c;

    public static final int dsbv_isHideInfo = 0x7f04018d;

    public static final int dsbv_max = 0x7f04018e;

    public static final int dsbv_progress = 0x7f04018f;

    public static final int dsbv_progressBackgroundColor = 0x7f040190;

    public static final int dsbv_progressColor = 0x7f040191;

    public static final int dsbv_progressDrawable = 0x7f040192;

    public static final int dsbv_thumbDrawable = 0x7f040193;

    public static final int dsbv_thumbSize = 0x7f040194;

    public static final int sb_handlerColor = 0x7f0403c9;

    public static final int sb_horizontal = 0x7f0403ca;

    public static final int sb_indicatorColor = 0x7f0403cb;

    public static final int sb_indicatorTextColor = 0x7f0403cc;
  }

  public static final class color {
    private color() {}

    public static final int black = 0x7f060031;

    public static final int default_color = 0x7f06004f;

    public static final int eight = 0x7f06007a;

    public static final int five = 0x7f060085;

    public static final int gray_bold = 0x7f060088;

    public static final int lightText = 0x7f06008b;

    public static final int purple_200 = 0x7f06027d;

    public static final int purple_500 = 0x7f06027e;

    public static final int purple_700 = 0x7f06027f;

    public static final int teal_200 = 0x7f06028f;

    public static final int teal_700 = 0x7f060290;

    public static final int text_color = 0x7f060291;

    public static final int two = 0x7f060294;

    public static final int white = 0x7f060295;
  }

  public static final class dimen {
    private dimen() {}

    public static final int default_thumb_size = 0x7f0702fd;
  }

  public static final class drawable {
    private drawable() {}

    public static final int add = 0x7f08007d;

    public static final int back1 = 0x7f0800af;

    public static final int bg = 0x7f0800b0;

    public static final int border = 0x7f0800b1;

    public static final int btn_convert = 0x7f0800b6;

    public static final int btn_myimages_bg = 0x7f0800b7;

    public static final int btn_share_bg = 0x7f0800bc;

    public static final int custom_seekbar_thumb_default = 0x7f0800d0;

    public static final int default_scroll_handle_bottom = 0x7f0800d1;

    public static final int default_scroll_handle_left = 0x7f0800d2;

    public static final int default_scroll_handle_right = 0x7f0800d3;

    public static final int default_scroll_handle_top = 0x7f0800d4;

    public static final int delete_btn_bg = 0x7f0800d5;

    public static final int dialog_bg = 0x7f0800db;

    public static final int dialog_bg_border = 0x7f0800dc;

    public static final int gifs = 0x7f08012c;

    public static final int group_8 = 0x7f08012f;

    public static final int group__7_ = 0x7f080130;

    public static final int ic_baseline_cancel_24 = 0x7f080131;

    public static final int ic_baseline_delete_24 = 0x7f080132;

    public static final int ic_baseline_done_24 = 0x7f080133;

    public static final int ic_baseline_folder_24 = 0x7f080134;

    public static final int ic_baseline_image_search_24 = 0x7f080135;

    public static final int ic_bg1 = 0x7f080136;

    public static final int ic_cross = 0x7f08013e;

    public static final int ic_gif = 0x7f08013f;

    public static final int ic_gif__folder = 0x7f080140;

    public static final int ic_gif_new = 0x7f080141;

    public static final int ic_icon1 = 0x7f080142;

    public static final int ic_jpeg_folder = 0x7f080143;

    public static final int ic_jpg_folder = 0x7f080144;

    public static final int ic_launcher_background = 0x7f080146;

    public static final int ic_launcher_foreground = 0x7f080147;

    public static final int ic_pdf_folder = 0x7f08014f;

    public static final int ic_png__folder = 0x7f080150;

    public static final int ic_png__new = 0x7f080151;

    public static final int ic_svg = 0x7f080152;

    public static final int ic_webp = 0x7f080153;

    public static final int ic_webp__folder = 0x7f080154;

    public static final int icon = 0x7f080155;

    public static final int indecator_round = 0x7f080156;

    public static final int jpegs = 0x7f080157;

    public static final int jpgs = 0x7f080158;

    public static final int list_selector = 0x7f080159;

    public static final int myimages = 0x7f080191;

    public static final int nexts = 0x7f080193;

    public static final int nohistry = 0x7f080194;

    public static final int pdfs = 0x7f0801a2;

    public static final int pic_gif = 0x7f0801a3;

    public static final int pngs = 0x7f0801a4;

    public static final int progress_drawable = 0x7f0801a5;

    public static final int progress_drawable_default = 0x7f0801a6;

    public static final int progress_drawable_large = 0x7f0801a7;

    public static final int rec_back = 0x7f0801a8;

    public static final int round_bg = 0x7f0801a9;

    public static final int round_tab_back = 0x7f0801aa;

    public static final int seekbar_thumb = 0x7f0801ab;

    public static final int share = 0x7f0801ac;

    public static final int triangle_shape = 0x7f0801b0;

    public static final int webps = 0x7f0801b1;
  }

  public static final class font {
    private font() {}

    public static final int cocomate = 0x7f090000;

    public static final int poppins = 0x7f090001;
  }

  public static final class id {
    private id() {}

    public static final int CW270 = 0x7f0a0004;

    public static final int CW90 = 0x7f0a0005;

    public static final int activeImage = 0x7f0a0049;

    public static final int ad_choices_container = 0x7f0a004b;

    public static final int ad_unit = 0x7f0a004f;

    public static final int appbar = 0x7f0a0060;

    public static final int arrow = 0x7f0a0062;

    public static final int bh = 0x7f0a0073;

    public static final int card_layout = 0x7f0a0085;

    public static final int centeredRoundCornerProgressBar = 0x7f0a008c;

    public static final int cons1 = 0x7f0a009c;

    public static final int constraintLayout = 0x7f0a009e;

    public static final int constraintLayout2 = 0x7f0a009f;

    public static final int constraintLayout3 = 0x7f0a00a0;

    public static final int constraintLayout31 = 0x7f0a00a1;

    public static final int defaultSeekbar = 0x7f0a00b5;

    public static final int delete = 0x7f0a00b7;

    public static final int framlayout = 0x7f0a0124;

    public static final int gridView = 0x7f0a0131;

    public static final int image = 0x7f0a0147;

    public static final int imageIndicator = 0x7f0a0148;

    public static final int imagePager = 0x7f0a0149;

    public static final int imageView = 0x7f0a014a;

    public static final int imageView10 = 0x7f0a014b;

    public static final int imageView11 = 0x7f0a014c;

    public static final int imageView13 = 0x7f0a014d;

    public static final int imageView131 = 0x7f0a014e;

    public static final int imageView2 = 0x7f0a014f;

    public static final int imageView3 = 0x7f0a0150;

    public static final int imageView4 = 0x7f0a0151;

    public static final int imageView5 = 0x7f0a0152;

    public static final int imageView7 = 0x7f0a0153;

    public static final int imageView8 = 0x7f0a0154;

    public static final int imageView9 = 0x7f0a0155;

    public static final int image_slider = 0x7f0a0156;

    public static final int imageview = 0x7f0a0158;

    public static final int img_back = 0x7f0a0159;

    public static final int img_bg = 0x7f0a015a;

    public static final int imj = 0x7f0a015b;

    public static final int indicatorCard = 0x7f0a015f;

    public static final int indicatorRecycler = 0x7f0a0160;

    public static final int info_lbl_header = 0x7f0a0162;

    public static final int ivBackground = 0x7f0a016b;

    public static final int ivLogo = 0x7f0a016c;

    public static final int linearLayout = 0x7f0a017d;

    public static final int llContainer = 0x7f0a0181;

    public static final int llInfo = 0x7f0a0182;

    public static final int llMain = 0x7f0a0183;

    public static final int native_ad_body = 0x7f0a01c3;

    public static final int native_ad_call_to_action = 0x7f0a01c4;

    public static final int native_ad_icon = 0x7f0a01c6;

    public static final int native_ad_media = 0x7f0a01c7;

    public static final int native_ad_social_context = 0x7f0a01c8;

    public static final int native_ad_sponsored_label = 0x7f0a01c9;

    public static final int native_ad_title = 0x7f0a01ca;

    public static final int nativeadcontainer = 0x7f0a01d7;

    public static final int nested = 0x7f0a01df;

    public static final int overly = 0x7f0a01f3;

    public static final int pbLoad = 0x7f0a01fe;

    public static final int pdf = 0x7f0a01ff;

    public static final int pdf1 = 0x7f0a0200;

    public static final int pdfView = 0x7f0a0201;

    public static final int progressBar = 0x7f0a0208;

    public static final int recyclerView = 0x7f0a020e;

    public static final int recyclerview = 0x7f0a020f;

    public static final int rlMain = 0x7f0a021b;

    public static final int scrollView2 = 0x7f0a0227;

    public static final int seekBar = 0x7f0a0233;

    public static final int tab_layout = 0x7f0a0265;

    public static final int textView = 0x7f0a027a;

    public static final int textView1 = 0x7f0a027b;

    public static final int textView10 = 0x7f0a027c;

    public static final int textView11 = 0x7f0a027d;

    public static final int textView111 = 0x7f0a027e;

    public static final int textView12 = 0x7f0a027f;

    public static final int textView13 = 0x7f0a0280;

    public static final int textView14 = 0x7f0a0281;

    public static final int textView15 = 0x7f0a0282;

    public static final int textView16 = 0x7f0a0283;

    public static final int textView2 = 0x7f0a0284;

    public static final int textView21 = 0x7f0a0285;

    public static final int textView211 = 0x7f0a0286;

    public static final int textView3 = 0x7f0a0287;

    public static final int textView4 = 0x7f0a0288;

    public static final int textView5 = 0x7f0a0289;

    public static final int textView6 = 0x7f0a028a;

    public static final int textView61 = 0x7f0a028b;

    public static final int textView7 = 0x7f0a028c;

    public static final int textView8 = 0x7f0a028d;

    public static final int textView9 = 0x7f0a028e;

    public static final int title_layout = 0x7f0a029c;

    public static final int tvInfo = 0x7f0a02ab;

    public static final int tvSubTitle = 0x7f0a02ac;

    public static final int tvTitle = 0x7f0a02ad;

    public static final int viewpager = 0x7f0a02bd;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_after_convert = 0x7f0d001c;

    public static final int activity_converter_screen = 0x7f0d001d;

    public static final int activity_formate = 0x7f0d001e;

    public static final int activity_home = 0x7f0d001f;

    public static final int activity_image_view_screen = 0x7f0d0020;

    public static final int activity_main = 0x7f0d0021;

    public static final int activity_splash = 0x7f0d0022;

    public static final int activity_splashy = 0x7f0d0023;

    public static final int activity_videos_in_folder = 0x7f0d0024;

    public static final int card_view_design = 0x7f0d0029;

    public static final int custom_layout = 0x7f0d002b;

    public static final int dialog_login = 0x7f0d003b;

    public static final int dynamic_seek_bar_view = 0x7f0d003d;

    public static final int fragment_my_images = 0x7f0d0049;

    public static final int fragment_recent = 0x7f0d004a;

    public static final int g2 = 0x7f0d004b;

    public static final int grid_item = 0x7f0d004c;

    public static final int images = 0x7f0d004d;

    public static final int indicator_holder = 0x7f0d0050;

    public static final int items = 0x7f0d0051;

    public static final int my_images_items = 0x7f0d0098;

    public static final int native_ad_layout_1 = 0x7f0d0099;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f100000;

    public static final int ic_launcher_round = 0x7f100001;
  }

  public static final class raw {
    private raw() {}

    public static final int convertinglottie = 0x7f120000;

    public static final int mainbtnanim = 0x7f120001;

    public static final int splash = 0x7f120003;
  }

  public static final class string {
    private string() {}

    public static final int app_id = 0x7f13001c;

    public static final int app_name = 0x7f13001d;

    public static final int app_open = 0x7f13001e;

    public static final int background = 0x7f130021;

    public static final int banner = 0x7f130022;

    public static final int fb_banner = 0x7f130085;

    public static final int fb_inter = 0x7f130086;

    public static final int hello_blank_fragment = 0x7f130087;

    public static final int inter = 0x7f13008a;

    public static final int logo = 0x7f13008c;

    public static final int native_id = 0x7f1300e6;

    public static final int splashy = 0x7f1300fc;

    public static final int splashy_subtitle = 0x7f1300fd;
  }

  public static final class style {
    private style() {}

    public static final int SplashyTheme = 0x7f140193;

    public static final int TextAppearance_Subhead_Bold = 0x7f14020b;

    public static final int Theme_JpacConverter = 0x7f14022c;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] CustomSeekBar = {
      0x7f04016e, 0x7f04016f, 0x7f040170, 0x7f040171,
      0x7f040172, 0x7f040173, 0x7f040174
    };

    public static final int CustomSeekBar_dms_background = 0;

    public static final int CustomSeekBar_dms_isHideProgressInit = 1;

    public static final int CustomSeekBar_dms_outsideControl = 2;

    public static final int CustomSeekBar_dms_progressDrawable = 3;

    public static final int CustomSeekBar_dms_rotation = 4;

    public static final int CustomSeekBar_dms_thumbDrawable = 5;

    public static final int CustomSeekBar_dms_thumbSize = 6;

    public static final int[] DynamicSeekBarView = {
      0x7f040187, 0x7f040188, 0x7f040189, 0x7f04018a,
      0x7f04018b, 0x7f04018c, 0x7f04018d, 0x7f04018e,
      0x7f04018f, 0x7f040190, 0x7f040191, 0x7f040192,
      0x7f040193, 0x7f040194
    };

    public static final int DynamicSeekBarView_dsbv_infoBackgroundColor = 0;

    public static final int DynamicSeekBarView_dsbv_infoInitText = 1;

    public static final int DynamicSeekBarView_dsbv_infoRadius = 2;

    public static final int DynamicSeekBarView_dsbv_infoSize = 3;

    public static final int DynamicSeekBarView_dsbv_infoTextColor = 4;

    public static final int DynamicSeekBarView_dsbv_infoTextSize = 5;

    public static final int DynamicSeekBarView_dsbv_isHideInfo = 6;

    public static final int DynamicSeekBarView_dsbv_max = 7;

    public static final int DynamicSeekBarView_dsbv_progress = 8;

    public static final int DynamicSeekBarView_dsbv_progressBackgroundColor = 9;

    public static final int DynamicSeekBarView_dsbv_progressColor = 10;

    public static final int DynamicSeekBarView_dsbv_progressDrawable = 11;

    public static final int DynamicSeekBarView_dsbv_thumbDrawable = 12;

    public static final int DynamicSeekBarView_dsbv_thumbSize = 13;

    public static final int[] ScrollBar = {
      0x7f0403c9, 0x7f0403ca, 0x7f0403cb, 0x7f0403cc
    };

    public static final int ScrollBar_sb_handlerColor = 0;

    public static final int ScrollBar_sb_horizontal = 1;

    public static final int ScrollBar_sb_indicatorColor = 2;

    public static final int ScrollBar_sb_indicatorTextColor = 3;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f160000;

    public static final int data_extraction_rules = 0x7f160001;
  }
}
