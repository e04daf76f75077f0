package com.zzhoujay.markdown;

public final class R {

    public static final class attr {
        public static final int codeBackgroundColor = 2130968800;
        public static final int codeTextColor = 2130968801;
        public static final int h1TextColor = 2130969057;
        public static final int h6TextColor = 2130969058;
        public static final int linkColor = 2130969269;
        public static final int markdownStyle = 2130969288;
        public static final int quotaColor = 2130969464;
        public static final int quotaTextColor = 2130969465;
        public static final int underlineColor = 2130969838;

        private attr() {
        }
    }

    public static final class color {
        public static final int markdown_code_background_color_dark = 2131100326;
        public static final int markdown_code_background_color_light = 2131100327;
        public static final int markdown_code_text_color_dark = 2131100328;
        public static final int markdown_code_text_color_light = 2131100329;
        public static final int markdown_h1_color_dark = 2131100330;
        public static final int markdown_h1_text_color_light = 2131100331;
        public static final int markdown_h6_color_dark = 2131100332;
        public static final int markdown_h6_text_color_light = 2131100333;
        public static final int markdown_link_color_dark = 2131100334;
        public static final int markdown_link_color_light = 2131100335;
        public static final int markdown_quota_color_dark = 2131100336;
        public static final int markdown_quota_color_light = 2131100337;
        public static final int markdown_quota_text_color_dark = 2131100338;
        public static final int markdown_quota_text_color_light = 2131100339;
        public static final int markdown_underline_color_dark = 2131100340;
        public static final int markdown_underline_color_light = 2131100341;

        private color() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820585;

        private string() {
        }
    }

    public static final class style {
        public static final int Markdown = 2131886343;
        public static final int Markdown_Light = 2131886344;

        private style() {
        }
    }

    public static final class styleable {
        public static final int MarkdownTheme_codeBackgroundColor = 0;
        public static final int MarkdownTheme_codeTextColor = 1;
        public static final int MarkdownTheme_h1TextColor = 2;
        public static final int MarkdownTheme_h6TextColor = 3;
        public static final int MarkdownTheme_linkColor = 4;
        public static final int MarkdownTheme_quotaColor = 5;
        public static final int MarkdownTheme_quotaTextColor = 6;
        public static final int MarkdownTheme_underlineColor = 7;
        public static final int Theme_markdownStyle = 0;
        public static final int[] MarkdownTheme = {R.attr.codeBackgroundColor, R.attr.codeTextColor, R.attr.h1TextColor, R.attr.h6TextColor, R.attr.linkColor, R.attr.quotaColor, R.attr.quotaTextColor, R.attr.underlineColor};
        public static final int[] Theme = {R.attr.markdownStyle};

        private styleable() {
        }
    }

    private R() {
    }
}
