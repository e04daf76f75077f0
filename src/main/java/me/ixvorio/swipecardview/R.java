package me.ixvorio.swipecardview;

public final class R {

    public static final class attr {
        public static final int max_visible = 2130969328;
        public static final int min_adapter_stack = 2130969344;
        public static final int rotation_degrees = 2130969495;
        public static final int y_offset_step = 2130969881;

        private attr() {
        }
    }

    public static final class color {
        public static final int colorAccent = 2131099716;
        public static final int colorPrimary = 2131099717;
        public static final int colorPrimaryDark = 2131099718;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165266;
        public static final int activity_vertical_margin = 2131165268;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_button = 2131230860;
        public static final int default_card = 2131231191;
        public static final int home01_bg_card = 2131231241;
        public static final int home01_btn_collect = 2131231242;
        public static final int home01_icon_edu = 2131231243;
        public static final int home01_icon_location = 2131231244;
        public static final int home01_icon_work_year = 2131231245;
        public static final int i1 = 2131231247;
        public static final int i2 = 2131231248;
        public static final int i3 = 2131231249;
        public static final int i4 = 2131231250;
        public static final int i5 = 2131231251;
        public static final int i6 = 2131231252;

        private drawable() {
        }
    }

    public static final class id {
        public static final int anchor = 2131296363;
        public static final int city = 2131296503;
        public static final int education = 2131297022;
        public static final int name = 2131297915;
        public static final int portrait = 2131298018;
        public static final int rl_all = 2131298085;
        public static final int swipeLeft = 2131298341;
        public static final int swipeRight = 2131298343;
        public static final int swipe_view = 2131298344;
        public static final int work_year = 2131299390;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131492951;
        public static final int card_new_item = 2131493151;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131624016;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820585;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131886093;

        private style() {
        }
    }

    public static final class styleable {
        public static final int SwipeFlingAdapterView_max_visible = 0;
        public static final int SwipeFlingAdapterView_min_adapter_stack = 1;
        public static final int SwipeFlingAdapterView_rotation_degrees = 2;
        public static final int SwipeFlingAdapterView_y_offset_step = 3;
        public static final int[] SwipeFlingAdapterView = {R.attr.max_visible, R.attr.min_adapter_stack, R.attr.rotation_degrees, R.attr.y_offset_step};

        private styleable() {
        }
    }

    private R() {
    }
}
