package com.renlaria.fragmentation.dialog;

public final class R {
  private R() {
  }

  public static final class anim {
    public static final int decelerate=0x7f01001d;
    public static final int popup_menu_view_anim_left_and_bottom=0x7f010031;
    public static final int popup_menu_view_anim_left_and_top_hide=0x7f010032;
    public static final int popup_menu_view_anim_left_and_top_show=0x7f010033;
    public static final int popup_menu_view_anim_right_and_bottom=0x7f010034;
    public static final int popup_menu_view_anim_right_and_top_hide=0x7f010035;
    public static final int popup_menu_view_anim_right_and_top_show=0x7f010036;

    private anim() {
    }
  }

  public static final class attr {
    public static final int _dialog_card_background=0x7f040006;
    public static final int _dialog_text_color_minus=0x7f040009;
    /**  dialog背景颜色  */
    public static final int _dialog_background_color=0x7f040003;
    /**  dialog背景颜色  */
    public static final int _dialog_background_color_attach_list=0x7f040004;

    /**  dialog背景颜色  */
    public static final int _dialog_background_loading=0x7f040005;

    public static final int _dialog_text_color_normal=0x7f04000b;

    public static final int _dialog_text_color_major=0x7f040008;

    public static final int _dialog_text_color_negative=0x7f04000a;

    public static final int _dialog_text_color_loading=0x7f040007;

    public static final int _dialog_text_color_positive=0x7f04000c;
    /**  dialog背景颜色  */
    public static final int _dialog_background_center=0x7f040002;
    /**  dialog背景颜色  */
    public static final int _dialog_background_bottom=0x7f040001;
    public static final int assetName=0x7f040046;
    /**
     * 是否开启拖拽功能
     */
    public static final int panEnabled=0x7f040341;
    /**
     * 是否开启快速缩放
     */
    public static final int quickScaleEnabled=0x7f040377;
    /**
     * 图片资源
     */
    public static final int src=0x7f0403e7;
    /**
     * 瓦片视图背景色
     */
    public static final int tileBackgroundColor=0x7f0404bc;
    /**
     * 是否开启缩放功能
     */
    public static final int zoomEnabled=0x7f040524;
    /**
     * 凸起大小，也是其marigin值
     */
    public static final int bulgeSize=0x7f040094;
    /**
     * 偏移量(高度)
     */
    public static final int offsetSize=0x7f04032d;
    /**
     * 矩形倒角大小
     */
    public static final int radiusSize=0x7f04037b;
    /**
     * 相对位置
     */
    public static final int siteMode=0x7f0403da;

    private attr() {
    }
  }

  public static final class color {
    public static final int _dialog_text_major_color=0x7f060002;
    public static final int _dialog_content_color=0x7f060000;
    public static final int _dialog_list_divider=0x7f060001;
    public static final int transparent=0x7f060333;
    public static final int _dialog_title_color=0x7f060004;
    public static final int color_text_major=0x7f060048;
    public static final int _xpopup_text_normal_color=0x7f060008;
    public static final int _xpopup_title_color=0x7f060009;
    public static final int _xpopup_content_color=0x7f060005;
    public static final int _dialog_text_normal_color=0x7f060003;
    public static final int _xpopup_list_divider=0x7f060006;
    public static final int _xpopup_text_major_color=0x7f060007;
    public static final int background=0x7f060027;

    private color() {
    }
  }

  public static final class dimen {
    public static final int pop_radius=0x7f07028e;
    public static final int bulge_size=0x7f070059;
    public static final int dp8=0x7f0700e0;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int _dialog_top_round_bg=0x7f08000a;
    public static final int _dialog_round_dark_bg=0x7f080009;
    public static final int _dialog_round_bg=0x7f080008;
    public static final int _dialog_top_round_dark_bg=0x7f08000b;
    public static final int sigle_backgroud_selector=0x7f080295;
    public static final int _dialog_edit_text_style=0x7f080007;
    public static final int shadow_line_bottom=0x7f08028b;
    public static final int shadow_line_up=0x7f08028c;
    public static final int ic_radio_button_unchecked_black_24dp=0x7f080222;
    public static final int bg_menu=0x7f0800f6;
    public static final int ic_radio_button_checked_black_24dp=0x7f080221;

    private drawable() {
    }
  }

  public static final class id {
    public static final int tv_cancel=0x7f090936;
    public static final int _image_viewer_dialog_fl_container=0x7f090020;
    public static final int _fl_container=0x7f09001f;
    public static final int fl_check_box=0x7f090351;
    public static final int fl_content=0x7f090353;
    public static final int photoViewContainer=0x7f0906d4;
    public static final int layout_check=0x7f09052b;
    public static final int iv_image=0x7f090447;
    public static final int check_box=0x7f0900e9;
    public static final int _dialog_fl_container=0x7f09001d;

    public static final int icon_view=0x7f0903a3;
    public static final int right=0x7f09071b;
    public static final int tv_ok=0x7f090a3b;
    public static final int check_title=0x7f0900ea;
    public static final int title_view=0x7f0908e0;
    public static final int content_view=0x7f09026c;
    public static final int _dialog_recycler_View=0x7f09001e;
    public static final int tv_title=0x7f090b65;
    public static final int _centerPopupContainer=0x7f09001c;
    public static final int cv_container=0x7f09027c;
    public static final int shadow_layout=0x7f0907d1;
    public static final int _scroll_view=0x7f090021;
    public static final int left=0x7f090561;
    public static final int ll_buttons=0x7f0905a1;
    public static final int tv_neutral=0x7f090a33;
    public static final int view_shadow_bottom=0x7f090c0a;
    public static final int recyclerView=0x7f09070a;
    public static final int arrowPopupContainer=0x7f090072;
    public static final int tv_confirm=0x7f090955;
    public static final int view_shadow_up=0x7f090c0b;
    public static final int et_input=0x7f090314;
    public static final int  layout_buttons=0x7f090527;
    public static final int drawerContentContainer=0x7f0902d1;
    public static final int drawerLayout=0x7f0902d2;
    public static final int pager=0x7f0906af;
    public static final int tv_text=0x7f090b50;
    public static final int top=0x7f0908e5;


    public static final int attachPopupContainer=0x7f09007c;
    public static final int bottom=0x7f090099;
    public static final int bottomPopupContainer=0x7f09009b;

    private id() {
    }
  }

  public static final class layout {
    public static final int _dialog_layout_arrow_view=0x7f0c0006;
    public static final int _dialog_layout_attach_view=0x7f0c0008;
    public static final int _dialog_item_select=0x7f0c0004;
    public static final int _dialog_layout_bottom_view=0x7f0c0009;
    public static final int _dialog_item_menu=0x7f0c0003;
    public static final int _dialog_buttons=0x7f0c0000;
    public static final int _dialog_layout_dialog_view=0x7f0c0010;
    public static final int _dialog_layout_center_impl_list=0x7f0c000d;
    public static final int _dialog_layout_center_impl_alert=0x7f0c000a;
    public static final int _dialog_item_bottom_select=0x7f0c0002;

    public static final int _dialog_layout_center_impl_input=0x7f0c000c;
    public static final int _dialog_layout_center_impl_loading=0x7f0c000e;
    public static final int _dialog_layout_center_view=0x7f0c000f;
    public static final int _dialog_layout_center_impl_check=0x7f0c000b;
    public static final int _dialog_item_text=0x7f0c0005;

    public static final int _dialog_layout_image_viewer=0x7f0c0012;
    public static final int _dialog_layout_attach_impl_list =0x7f0c0007;
    public static final int _dialog_buttons_simple=0x7f0c0001;
    public static final int _dialog_layout_drawer_view=0x7f0c0011;
    private layout() {
    }
  }

  public static final class string {
    public static final int save=0x7f1100d7;

    public static final int app_name=0x7f110029;
    public static final int btn_cancel=0x7f110030;
    public static final int btn_ok=0x7f110031;

    private string() {
    }
  }

  public static final class style {
    public static final int MyOptionMenuStyle=0x7f120117;
    public static final int layout_shadow_bottom=0x7f120308;
    public static final int layout_shadow_up=0x7f120309;
    public static final int XPopupTitle=0x7f120307;

    private style() {
    }
  }

  public static final class styleable {
    /**
     * 凸起大小，也是其marigin值
     */
    public static final int PopLayout_bulgeSize=0x00000000;
    /**
     * 偏移量(高度)
     */
    public static final int PopLayout_offsetSize=0x00000001;
    /**
     * 矩形倒角大小
     */
    public static final int PopLayout_radiusSize=0x00000002;
    /**
     * 相对位置
     */
    public static final int PopLayout_siteMode=0x00000003;
    /**
     * android:assetName="图片名称"
     */
    public static final int SubsamplingScaleImageView_assetName=0x00000000;
    /**
     * 是否开启拖拽功能
     */
    public static final int SubsamplingScaleImageView_panEnabled=0x00000001;
    /**
     * 是否开启快速缩放
     */
    public static final int SubsamplingScaleImageView_quickScaleEnabled=0x00000002;
    /**
     * 图片资源
     */
    public static final int SubsamplingScaleImageView_src=0x00000003;
    /**
     * 瓦片视图背景色
     */
    public static final int SubsamplingScaleImageView_tileBackgroundColor=0x00000004;
    /**
     * 是否开启缩放功能
     */
    public static final int SubsamplingScaleImageView_zoomEnabled=0x00000005;
    public static final int[] PopLayout={
      0x7f040094, 0x7f04032d, 0x7f04037b, 0x7f0403da
    };
    public static final int[] SubsamplingScaleImageView={
      0x7f040046, 0x7f040341, 0x7f040377, 0x7f0403e7, 0x7f0404bc,
      0x7f040524
    };

    private styleable() {
    }
  }
}
