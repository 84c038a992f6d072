package com.prironor.libdialog;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int modal_in = 0x7f01001e;
        public static final int modal_out = 0x7f01001f;
        public static final int slide_in_bottom = 0x7f010020;
        public static final int slide_in_top = 0x7f010021;
        public static final int slide_out_bottom = 0x7f010022;
        public static final int slide_out_top = 0x7f010023;

        private anim() {
        }
    }

    public static final class attr {
        public static final int bgColor = 0x7f04004a;
        public static final int bgCorner = 0x7f04004b;
        public static final int bgSize = 0x7f04004c;
        public static final int deleteBackgroundColor = 0x7f0400d7;
        public static final int deleteDrawable = 0x7f0400d8;
        public static final int deleteHeight = 0x7f0400d9;
        public static final int deleteWidth = 0x7f0400da;
        public static final int divisionLineColor = 0x7f0400e6;
        public static final int divisionLineSize = 0x7f0400e7;
        public static final int passwordColor = 0x7f0401e7;
        public static final int passwordNumber = 0x7f0401e8;
        public static final int passwordRadius = 0x7f0401e9;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 0x7f060047;
        public static final int colorAccent = 0x7f060055;
        public static final int colorPrimary = 0x7f060057;
        public static final int colorPrimaryDark = 0x7f060058;
        public static final int gray = 0x7f06009f;
        public static final int white = 0x7f06010f;

        private color() {
        }
    }

    public static final class drawable {
        public static final int btn_white = 0x7f0800aa;
        public static final int dialog_corner_bg = 0x7f0800b6;
        public static final int dialog_corners_left = 0x7f0800b7;
        public static final int dialog_corners_left_right = 0x7f0800b8;
        public static final int dialog_corners_right = 0x7f0800b9;
        public static final int dialog_white_bg = 0x7f0800ba;

        private drawable() {
        }
    }

    public static final class dimen {
        public static final int radius = 0x7f070114;
        public static final int radius_15dp = 0x7f070115;

        private dimen() {
        }
    }

    public static final class id {
        public static final int dialogMessage_cancel_btn = 0x7f0902dc;
        public static final int dialogMessage_confirm_btn = 0x7f0902dd;
        public static final int dialogMessage_divider1 = 0x7f0902de;
        public static final int dialogMessage_divider2 = 0x7f0902df;
        public static final int dialogMessage_message_tv = 0x7f0902e0;
        public static final int dialogPay_close_iv = 0x7f0902e1;
        public static final int dialogPay_divider = 0x7f0902e2;
        public static final int dialogPay_divider2 = 0x7f0902e3;
        public static final int dialogPay_forgetPassword_tv = 0x7f0902e4;
        public static final int dialogPay_keyboard = 0x7f0902e5;
        public static final int dialogPay_password_et = 0x7f0902e6;
        public static final int dialog_progress_bar = 0x7f090313;
        public static final int dialog_progress_message_tv = 0x7f090314;

        private id() {
        }
    }

    public static final class integer {
        public static final int animation_default_duration = 0x7f0a0002;

        private integer() {
        }
    }

    public static final class layout {
        public static final int dialog_message = 0x7f0c00c9;
        public static final int dialog_pay = 0x7f0c00cb;
        public static final int dialog_progress = 0x7f0c00cc;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int close = 0x7f0e0024;
        public static final int ic_launcher = 0x7f0e002a;
        public static final int ic_launcher_round = 0x7f0e002b;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f110028;

        private string() {
        }
    }

    public static final class style {
        public static final int DialogMessage = 0x7f1200cf;
        public static final int DialogPay = 0x7f1200d0;
        public static final int base_dialog_style = 0x7f120230;
        public static final int bottom_dialog_animation = 0x7f120242;
        public static final int center_dialog_animation = 0x7f120243;
        public static final int progress_dialog_style = 0x7f12024e;
        public static final int top_dialog_animation = 0x7f120250;
        public static final int top_dialog_style = 0x7f120251;

        private style() {
        }
    }

    public static final class xml {
        public static final int keyboard_number = 0x7f140001;

        private xml() {
        }
    }

    public static final class styleable {
        public static final int[] NumberKeyboardView = {R.attr.deleteBackgroundColor, R.attr.deleteDrawable, R.attr.deleteHeight, R.attr.deleteWidth};
        public static final int NumberKeyboardView_deleteBackgroundColor = 0x0;
        public static final int NumberKeyboardView_deleteDrawable = 0x1;
        public static final int NumberKeyboardView_deleteHeight = 0x2;
        public static final int NumberKeyboardView_deleteWidth = 0x3;
        public static final int[] PasswordEditText = {R.attr.bgColor, R.attr.bgCorner, R.attr.bgSize, R.attr.divisionLineColor, R.attr.divisionLineSize, R.attr.passwordColor, R.attr.passwordNumber, R.attr.passwordRadius};
        public static final int PasswordEditText_bgColor = 0x0;
        public static final int PasswordEditText_bgCorner = 0x1;
        public static final int PasswordEditText_bgSize = 0x2;
        public static final int PasswordEditText_divisionLineColor = 0x3;
        public static final int PasswordEditText_divisionLineSize = 0x4;
        public static final int PasswordEditText_passwordColor = 0x5;
        public static final int PasswordEditText_passwordNumber = 0x6;
        public static final int PasswordEditText_passwordRadius = 0x7;

        private styleable() {
        }
    }
}
