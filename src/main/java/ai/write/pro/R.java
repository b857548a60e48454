package ai.write.pro;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}

  public static final class color {
    public static final int bg = 0x7f050021;
    public static final int black = 0x7f050022;
    public static final int green = 0x7f050068;
    public static final int purple_200 = 0x7f050252;
    public static final int purple_500 = 0x7f050253;
    public static final int purple_700 = 0x7f050254;
    public static final int teal_200 = 0x7f050264;
    public static final int teal_700 = 0x7f050265;
    public static final int white = 0x7f05026b;

    private color() {}
  }

  public static final class drawable {
    public static final int black_bg = 0x7f07005f;
    public static final int ic_add = 0x7f07006d;
    public static final int ic_close = 0x7f07006f;
    public static final int ic_copy = 0x7f070070;
    public static final int ic_document = 0x7f070071;
    public static final int ic_launcher_background = 0x7f070073;
    public static final int ic_launcher_foreground = 0x7f070074;
    public static final int ic_next = 0x7f07007c;
    public static final int ic_setting = 0x7f07007d;
    public static final int ic_write = 0x7f07007e;
    public static final int text_bg = 0x7f0700aa;
    public static final int view_bg = 0x7f0700ad;

    private drawable() {}
  }

  public static final class font {
    public static final int cera_pro_bold = 0x7f080000;
    public static final int cera_pro_light = 0x7f080001;
    public static final int cera_pro_medium = 0x7f080002;
    public static final int cera_pro_regular = 0x7f080003;

    private font() {}
  }

  public static final class id {
    public static final int bottom = 0x7f090063;
    public static final int btnPurchase = 0x7f09006d;
    public static final int card = 0x7f090072;
    public static final int etQuestion = 0x7f0900c6;
    public static final int iv = 0x7f0900f8;
    public static final int ivClose = 0x7f0900f9;
    public static final int ll = 0x7f090107;
    public static final int llAdd = 0x7f090108;
    public static final int llMonthly = 0x7f090109;
    public static final int llText = 0x7f09010a;
    public static final int llUpgrade = 0x7f09010b;
    public static final int mAdView = 0x7f09010d;
    public static final int rLayout = 0x7f09016f;
    public static final int rangeLength = 0x7f090171;
    public static final int rangeTone = 0x7f090172;
    public static final int rlUpgrade = 0x7f09017c;
    public static final int rlYearly = 0x7f09017d;
    public static final int rvDocument = 0x7f090180;
    public static final int scroll = 0x7f090186;
    public static final int tvAnswer = 0x7f0901f0;
    public static final int tvLeft = 0x7f0901f1;
    public static final int tvPriceMonth = 0x7f0901f2;
    public static final int tvPriceYear = 0x7f0901f3;
    public static final int tvPrivacyPolicy = 0x7f0901f4;
    public static final int tvQuestion = 0x7f0901f5;
    public static final int tvTime = 0x7f0901f6;
    public static final int tvTitle = 0x7f0901f7;
    public static final int tvUpTo = 0x7f0901f8;
    public static final int vLottie1 = 0x7f0901fe;

    private id() {}
  }

  public static final class layout {
    public static final int activity_answer = 0x7f0c001c;
    public static final int activity_document = 0x7f0c001d;
    public static final int activity_privacy_policy = 0x7f0c001e;
    public static final int activity_setting = 0x7f0c001f;
    public static final int activity_subscription = 0x7f0c0020;
    public static final int activity_write = 0x7f0c0021;
    public static final int rv_document = 0x7f0c006b;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0d0000;
    public static final int ic_launcher_foreground = 0x7f0d0001;
    public static final int ic_launcher_round = 0x7f0d0002;

    private mipmap() {}
  }

  public static final class string {
    public static final int app_id = 0x7f0f001c;
    public static final int app_name = 0x7f0f001d;
    public static final int app_open_id = 0x7f0f001e;
    public static final int banner_id = 0x7f0f0020;
    public static final int base_url_live = 0x7f0f0021;
    public static final int interstitial_id = 0x7f0f0030;

    private string() {}
  }

  public static final class style {
    public static final int Theme_AIWritePro = 0x7f1001f8;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f120000;
    public static final int data_extraction_rules = 0x7f120001;

    private xml() {}
  }
}
