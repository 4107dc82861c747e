package com.evrobex.billing.sdk;

public final class R {
  private R() {}

  public static final class id {
    public static final int dialog_wallet_install_button_cancel = 0x7f0c00e5;
    public static final int dialog_wallet_install_button_download = 0x7f0c00e6;
    public static final int dialog_wallet_install_image_graphic = 0x7f0c00e7;
    public static final int dialog_wallet_install_image_icon = 0x7f0c00e8;
    public static final int dialog_wallet_install_text_message = 0x7f0c00e9;
    public static final int loading_dialog_install = 0x7f030048;
    public static final int progressBar = 0x7f0c0081;

    private id() {}
  }

  public static final class layout {
    public static final int install_dialog_activity = 0x7f030047;
    public static final int loading_dialog_install = 0x7f030048;
    public static final int wallet_install_dialog = 0x7f030049;

    private layout() {}
  }

  public static final class drawable {
    public static final int background_card = 0x7f0200d2;
    public static final int dialog_wallet_install_download_button_background = 0x7f0200d3;
    public static final int dialog_wallet_install_empty_image = 0x7f0200d4;
    public static final int dialog_wallet_install_graphic = 0x7f0200d5;
    public static final int dialog_wallet_install_icon = 0x7f0200d6;
    public static final int dialog_wallet_install_parent_background = 0x7f0200d7;
    public static final int dialog_wallet_install_shape_color_normal = 0x7f0200d8;
    public static final int dialog_wallet_install_shape_color_pressed = 0x7f0200d9;
    public static final int gradient_progress = 0x7f0200da;

    private drawable() {}
  }

  public static final class bool {
    public static final int dialog_wallet_install_has_image = 0x7f090005;

    private bool() {}
  }

  public static final class color {
    public static final int btn_end_gradient_color = 0x7f0a006f;
    public static final int btn_start_gradient_color = 0x7f0a0070;
    public static final int dialog_wallet_install_download_button_text_color = 0x7f0a0071;
    public static final int transparent = 0x7f0a0072;
    public static final int white = 0x7f0a0051;

    private color() {}
  }

  public static final class string {
    public static final int app_wallet_install = 0x7f06007a;
    public static final int app_wallet_install_wallet_from_ads = 0x7f06007b;
    public static final int app_wallet_install_wallet_from_iab = 0x7f06007c;
    public static final int app_wallet_skip = 0x7f06007d;
    public static final int app_wallet_wallet_missing = 0x7f06007e;

    private string() {}
  }
}
