package com.renlaria.widget.checkbox;

public final class R {

    public static final class attr {
        public static final int colorPrimary;
        public static final int z_checkbox_anim_duration = 2130969885;
        public static final int z_checkbox_border_color = 2130969886;
        public static final int z_checkbox_border_size = 2130969887;
        public static final int z_checkbox_checked_color = 2130969888;
        public static final int z_checkbox_tick_color = 2130969889;
        public static final int z_checkbox_tick_size = 2130969890;
        public static final int z_checkbox_unchecked_color = 2130969891;

        static {
            colorPrimary = 2130968822;
        }

        private attr() {
        }
    }

    public static final class styleable {
        public static final int ZCheckBox_z_checkbox_anim_duration = 0;
        public static final int ZCheckBox_z_checkbox_border_color = 1;
        public static final int ZCheckBox_z_checkbox_border_size = 2;
        public static final int ZCheckBox_z_checkbox_checked_color = 3;
        public static final int ZCheckBox_z_checkbox_tick_color = 4;
        public static final int ZCheckBox_z_checkbox_tick_size = 5;
        public static final int ZCheckBox_z_checkbox_unchecked_color = 6;
        public static final int[] ZCheckBox;

        static {
            ZCheckBox = new int[]{com.renlaria.widget.checkbox.R.attr.z_checkbox_anim_duration, com.renlaria.widget.checkbox.R.attr.z_checkbox_border_color, com.renlaria.widget.checkbox.R.attr.z_checkbox_border_size, com.renlaria.widget.checkbox.R.attr.z_checkbox_checked_color, com.renlaria.widget.checkbox.R.attr.z_checkbox_tick_color, com.renlaria.widget.checkbox.R.attr.z_checkbox_tick_size, com.renlaria.widget.checkbox.R.attr.z_checkbox_unchecked_color};
        }

        private styleable() {
        }
    }

    private R() {
    }
}
